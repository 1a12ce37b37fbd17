package backup

/** The chosen file could not be read or copied. */
data object RestoreFailedEvent : UiEvent
