package app.event

/** The effect that asks for the notification permission: granted runs the action, else the request flag is set. */
data object PermissionRequest : EditorEffect
