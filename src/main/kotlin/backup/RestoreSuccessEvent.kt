package backup

/** The database was restored; the app restarts. */
data object RestoreSuccessEvent : UiEvent
