package app.widget.notification

import app.storage.NotificationRepository

// Plain holder used by the Update/Remove lambdas to carry a NotificationRepository.

class ExecutionConditionsHolder(val notificationExecutionConditionsRepo: NotificationRepository, kind: Int)
