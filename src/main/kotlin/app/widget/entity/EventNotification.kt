package app.widget.entity

/** A row of `notification_by_event`. */
data class EventNotification(@JvmField val id: Long, @JvmField val executionConditionsId: Long, @JvmField val enabled: Boolean)
