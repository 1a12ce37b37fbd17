package app.ui.properties

import app.data.entity.WidgetGroup
import app.model2.NamedEntry
import app.widget.model.WidgetModel
import app.widget.property.WidgetProperty2

/** The widget as the older widget editor edits it: name, group and properties. */
class WidgetPropertyUI(
    val id: Long,
    var name: String,
    var mGroup: NamedEntry,
    val widgetProperties: List<WidgetProperty2>,
    val labelExternal: Boolean = false,
) {
    /** The widget as the widget repository stores it. */
    fun toModel(): WidgetModel = WidgetModel(id, name, WidgetGroup(0, mGroup.rowId, mGroup.name), widgetProperties)
}
