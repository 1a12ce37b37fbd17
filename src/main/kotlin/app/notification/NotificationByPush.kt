package app.notification

/** A push notification when the condition starts to hold. */
data class NotificationByPush(
    override val id: Long = 0,
    val enabled: Boolean = true
) : Notifications {

    // Used by the serializer: fields whose bit is not set in seenMask take their defaults
    constructor(seenMask: Int, id: Long, enabled: Boolean) : this(
        if ((seenMask and 1) == 0) 0L else id,
        if ((seenMask and 2) == 0) true else enabled,
    )
}

/** The condition screen's name of the push notification. */
typealias NotificationVariant2 = NotificationByPush
