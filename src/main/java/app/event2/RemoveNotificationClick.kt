/*
 * Action asking to remove the given notification entry.
 */
package app.event2

import app.notification.NotificationExecutionConditions

data class RemoveNotificationClick(val notification: NotificationExecutionConditions) : Action
