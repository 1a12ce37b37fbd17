/*
 * Helpers for widget properties: a notification-condition check and the default QoS.
 */
package app.widget.property

import app.model.Qos
import app.model.Qos as QosLevel
import app.notification.NotificationVariant2

fun WidgetProperty2.findMatchingCondition(): Boolean {
    // False for a null or empty list; true once any condition has a NotificationVariant2
    // notification.
    return notificationExecutionConditions?.find {
        val nonEmptyList =
            it.notifications.filterIsInstance<NotificationVariant2>()

        nonEmptyList.isNotEmpty()
    } != null
}

val DEFAULT_QOS: QosLevel = Qos.QOS1
