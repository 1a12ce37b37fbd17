package app.widget.relation

import app.widget.entity.EventNotification
import app.widget.entity.NotificationExecutionConditionsDB

/** A notification condition with its event notifications, filled in after it is built. */
class NotificationRule {
    lateinit var condition: NotificationExecutionConditionsDB
    var events: List<EventNotification> = emptyList()
}
