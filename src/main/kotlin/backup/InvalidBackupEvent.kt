package backup

/** The chosen file is no database of the app. */
data object InvalidBackupEvent : UiEvent
