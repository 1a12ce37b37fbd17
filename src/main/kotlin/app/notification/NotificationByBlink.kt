package app.notification

/** The widget blinks in this colour while the condition holds. */
data class NotificationByBlink(
    override val id: Long = 0,
    val color: Int,
    val enabled: Boolean = true
) : Notifications {

    // Used by the serializer: fields whose bit is not set in seenMask take their defaults
    constructor(seenMask: Int, id: Long, color: Int, enabled: Boolean) : this(
        if ((seenMask and 1) == 0) 0L else id,
        color,
        if ((seenMask and 4) == 0) true else enabled,
    )
}

/** The condition screen's name of the blink notification. */
typealias NotificationVariant1 = NotificationByBlink
