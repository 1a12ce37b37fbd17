package app.widget.model

import app.data.entity.WidgetGroup
import app.widget.property.WidgetProperty2

/** A widget of a group with its properties, as the widget screens and the cloner use it. */
data class WidgetModel(
    val id: Long = 0L,
    val name: String,
    val group: WidgetGroup,
    val properties: List<WidgetProperty2>,
    val disabled: Boolean = false,
    var position: Int = 0,
)
