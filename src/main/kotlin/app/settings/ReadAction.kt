package app.settings

/** What the settings screen does outside the app: open the store page or write feedback. */
enum class ReadAction {
    RATE_APP,
    FEEDBACK,
}
