package ja

/** The widget detail's publish action. */
interface Logger {
    fun onPublishClick(text: String, selectedPropertyId: Long)
}
