/*
 * Immutable widget record; @JvmField exposes each property as a plain Java field.
 */
package app.widget.entity2

data class WidgetDB(
    @JvmField val id: Long,
    @JvmField val groupId: Long,
    @JvmField val name: String,
    @JvmField val isActive: Boolean,
    @JvmField val position: Int
)
