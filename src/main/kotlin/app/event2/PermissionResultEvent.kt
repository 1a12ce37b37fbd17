package app.event2

/** The notification permission request has been answered. */
object PermissionResultEvent : UiEvent
