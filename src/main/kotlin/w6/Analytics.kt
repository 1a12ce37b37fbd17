package w6

import app.analytics2.ScreenAnalytics

/** The screens' analytics events, handed on to the running analytics. */
class Analytics(private val analytics: ScreenAnalytics) {
    fun logEvent(name: String, value: String) = analytics.logEvent(name, value)
}
