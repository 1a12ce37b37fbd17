package app.mapper

import app.widget.state.WidgetUI

/** Reads a shown widget's properties, in its order. */
object WidgetMapper {
    @JvmStatic
    fun toPropertyList(widget: WidgetUI): List<Any> = widget.content.values.toList()
}
