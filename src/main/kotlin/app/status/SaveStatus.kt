package app.status

/** Whether the older widget editor's Save is enabled, or a save is running. */
enum class SaveStatus { DISABLED, ENABLED, SAVING }
