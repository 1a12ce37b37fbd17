package app.notification

/** A property's notification condition with the notifications it fires. */
sealed interface NotificationExecutionConditions {
    val id: Long
    val widgetPropertyId: Long
    val notifications: List<Notifications>
    val displayValue: String

    /** Whether the received value (as the property shows it) meets the condition. */
    fun matches(source: String, function: Function1<*, *>): Boolean
}
