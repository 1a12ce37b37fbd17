package app.event2

/** The screen asks for the notification permission. */
object PermissionRequestEvent : UiEvent
