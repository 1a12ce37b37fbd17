package backup

/** The backup could not be written to the chosen place. */
data object BackupFailedEvent : UiEvent
