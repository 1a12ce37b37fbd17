/*
 * Action delivering the current list of notification execution conditions.
 */
package app.event2

import app.notification.NotificationExecutionConditions

data class NotificationsUpdated(val notifications: List<NotificationExecutionConditions>) : Action
