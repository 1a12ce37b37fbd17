package app.broker3

/** What App reads at start: the application context and the analytics it sets up. */
interface AnalyticsContext

/** The analytics setup binding, as SwitchingProvider names AnalyticsContextHolder. */
typealias AnalyticsSetup = AnalyticsContextHolder
