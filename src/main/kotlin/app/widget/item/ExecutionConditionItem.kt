package app.widget.item

import app.widget.entity.BlinkNotification
import app.widget.entity.EventNotification
import app.widget.entity.NotificationByActionDB
import app.widget.entity.NotificationBySoundDB
import app.widget.entity.NotificationExecutionConditionsDB

/** A notification condition with its sound, blink, event and action notifications. */
data class ExecutionConditionItem(
    val condition: NotificationExecutionConditionsDB,
    val soundNotifications: List<NotificationBySoundDB>,
    val blinkNotifications: List<BlinkNotification>,
    val eventNotifications: List<EventNotification>,
    val actionNotifications: List<NotificationByActionDB>
)
