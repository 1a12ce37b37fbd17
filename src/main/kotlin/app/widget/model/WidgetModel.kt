package app.widget.model

import app.widget.property.WidgetProperty2

/** A widget of a group with its properties, as the widget screens and the cloner use it. */
data class WidgetModel(
    val id: Long,
    val groupId: Long,
    val name: String,
    val isActive: Boolean,
    val position: Int,
    val properties: List<WidgetProperty2>,
)
