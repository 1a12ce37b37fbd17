package app.event

/** The effect that closes the permission prompt: NotificationPermissionCollector runs its onDenied. */
data object Dismiss : EditorEffect
