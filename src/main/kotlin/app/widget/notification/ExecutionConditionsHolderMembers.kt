package app.widget.notification

import app.storage.NotificationRepository

/** The condition editor's names of the holder's repository. */
val ExecutionConditionsHolder.repository: NotificationRepository get() = notificationExecutionConditionsRepo
val ExecutionConditionsHolder.dataSource: NotificationRepository get() = notificationExecutionConditionsRepo
