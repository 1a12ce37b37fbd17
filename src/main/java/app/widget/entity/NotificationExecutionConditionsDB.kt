package app.widget.entity

/**
 * Equality values are text and the less and more bounds are Float; all four default to null, while
 * enabled defaults to true.
 */
data class NotificationExecutionConditionsDB(
    val id: Long,
    val widgetPropertyId: Long,
    val enabled: Boolean = true,
    val notEqualsNotificationValue: String? = null,
    val equalsNotificationValue: String? = null,
    val lessNotificationValue: Float? = null,
    val moreNotificationValue: Float? = null
)
