package backup

/** The restore file picker is opened (any MIME type). */
data object PickFileEvent : UiEvent
