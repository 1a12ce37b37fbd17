package app.event

/** The view model's name of the editor's intents. */
typealias EditNotificationIntent = PendingState
