package ui

import app.widget.model.GroupWithCount
import domain.Widget
import selection.Selectable

/** An item of the older widget list: a widget or a scene, in its group, in its order. */
interface WidgetItem : Selectable {
    fun groupInfo(): GroupWithCount
    fun order(): Int
}

/** The list's items for the widgets, each made by [load]. */
fun widgetItemsOf(widgets: List<Widget>, load: (Widget) -> Any?): List<Any?> = widgets.map(load)
