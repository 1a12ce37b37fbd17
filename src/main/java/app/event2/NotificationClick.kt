/*
 * Action reporting which notification entry was clicked.
 */
package app.event2

import app.notification.NotificationExecutionConditions

data class NotificationClick(val notification: NotificationExecutionConditions) : Action
