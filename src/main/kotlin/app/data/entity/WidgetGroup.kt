package app.data.entity

/** A row of `widget_group`. */
data class WidgetGroup(@JvmField val position: Int, @JvmField val id: Long, @JvmField val name: String)
