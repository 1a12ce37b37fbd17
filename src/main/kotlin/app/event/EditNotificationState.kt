package app.event

/** The view model's name of the editor's screen state. */
typealias EditNotificationState = ScreenState
