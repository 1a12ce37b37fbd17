package ja

/** A widget screen's publish action. */
interface PropertyAnalytics {
    fun onPublishClick(text: String, selectedPropertyId: Long)
}
