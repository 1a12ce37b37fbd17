package analytics

import app.analytics2.ScreenAnalytics

/** The older list and host view models' analytics: each event goes to the app's ScreenAnalytics. */
class Analytics(private val screenAnalytics: ScreenAnalytics) {
    fun logEvent(event: String, value: String = "") = screenAnalytics.logEvent(event, value)
}
