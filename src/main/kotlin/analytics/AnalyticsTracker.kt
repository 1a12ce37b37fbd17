package analytics

import app.analytics2.ScreenAnalytics
import javax.inject.Inject

/** The older view models' analytics: each event goes to the app's ScreenAnalytics. */
class AnalyticsTracker @Inject constructor(private val screenAnalytics: ScreenAnalytics) {
    fun logEvent(name: String, value: String) = screenAnalytics.logEvent(name, value)
}
