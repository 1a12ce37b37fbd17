package app.event

/** Submits the form: the condition is stored and the editor closes. */
data object LoadEvent : PendingState
