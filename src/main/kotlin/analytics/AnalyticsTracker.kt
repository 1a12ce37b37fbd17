package analytics

import app.analytics2.ScreenAnalytics
import javax.inject.Inject

/** The older view models' analytics: each event goes to the app's ScreenAnalytics. */
class AnalyticsTracker @Inject constructor(private val screenAnalytics: ScreenAnalytics) {
    fun logEvent(name: String, value: String) = screenAnalytics.logEvent(name, value)

    /** An in-app update prompt of the given type (flexible or immediate) was shown. */
    fun logUpdateShown(type: String) = screenAnalytics.logEvent("update_shown", type)
}
