package b8

import app.widget.notification.ExecutionConditionsHolder

/** The stored conditions a condition editor loads from. */
class NotificationDeps(val conditions: ExecutionConditionsHolder)
