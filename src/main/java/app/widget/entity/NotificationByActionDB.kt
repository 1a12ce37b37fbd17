/*
 * Value record linking a URI and enabled flag to execution conditions by id.
 */
package app.widget.entity

data class NotificationByActionDB(
    @JvmField val id: Long,
    @JvmField val executionConditionsId: Long,
    @JvmField val uri: String,
    @JvmField val enabled: Boolean
)
