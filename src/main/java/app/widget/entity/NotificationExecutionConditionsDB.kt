/*
 * Value record tying optional notification comparison values to a widget property id; it starts
 * enabled, and every comparison value is null by default.
 */
package app.widget.entity

data class NotificationExecutionConditionsDB(
    @JvmField val id: Long,
    @JvmField val widgetPropertyId: Long,
    @JvmField val enabled: Boolean = true,
    @JvmField val notEqualsNotificationValue: String? = null,
    @JvmField val equalsNotificationValue: String? = null,
    @JvmField val lessNotificationValue: Float? = null,
    @JvmField val moreNotificationValue: Float? = null
)
