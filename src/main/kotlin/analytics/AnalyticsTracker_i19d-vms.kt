package analytics

/** An event with its value, as the older widget list reports its clicks. */
fun AnalyticsTracker.track(name: String, value: String) = logEvent(name, value)
