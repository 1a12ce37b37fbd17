package app.notification

/**
 * Data class representing a notification by action.
 *
 */
@Sa.f_2
data class NotificationByAction(
    override val id: Long = 0,
    val uri: String,
    val enabled: Boolean = true
) : Notifications
