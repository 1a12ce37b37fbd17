package app.widget.entity

/** A row of `notification_by_blink`. */
data class BlinkNotification(
    @JvmField val id: Long,
    @JvmField val executionConditionsId: Long,
    @JvmField val color: Int,
    @JvmField val enabled: Boolean
)
