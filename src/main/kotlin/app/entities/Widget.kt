package app.entities

import app.brokers2.EditedWidget
import app.model2.NamedEntry
import app.widget.property.WidgetProperty2

/** A widget as the older widget editor (app.brokers2) loads and compares it: its fields and its properties. */
data class Widget(
    val id: Long,
    val title: String,
    val group: NamedEntry,
    val size: Int,
    val icon: String?,
    val properties: List<WidgetProperty2>,
) {
    val widgetProperties: List<WidgetProperty2> get() = properties

    fun toWidgetUi(): EditedWidget = EditedWidget(this)
}
