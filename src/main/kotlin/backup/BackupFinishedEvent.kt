package backup

/** The backup was written; the finished dialog follows the share request. */
data object BackupFinishedEvent : UiEvent
