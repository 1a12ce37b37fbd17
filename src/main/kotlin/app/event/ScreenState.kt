package app.event

/** The condition editor's screen state: the form being edited, or the form while it is stored. */
sealed interface ScreenState
