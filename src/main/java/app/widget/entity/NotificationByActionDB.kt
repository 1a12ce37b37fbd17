package app.widget.entity

/**
 * Whether this row is used is set by its own enabled flag, apart from the enabled flag on
 * NotificationExecutionConditionsDB.
 */
data class NotificationByActionDB(
    val id: Long,
    val executionConditionsId: Long,
    val uri: String,
    val enabled: Boolean
)
