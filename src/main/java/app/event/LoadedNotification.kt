/*
 * Event carrying a stored notification condition so the reducer can rebuild the form.
 */
package app.event

import app.notification.NotificationExecutionConditions

data class LoadedNotification(val value: NotificationExecutionConditions) : PendingState
