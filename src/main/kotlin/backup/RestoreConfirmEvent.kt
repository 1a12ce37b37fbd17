package backup

/** Restore asked for: a warning that the current data is replaced comes first. */
data object RestoreConfirmEvent : UiEvent
