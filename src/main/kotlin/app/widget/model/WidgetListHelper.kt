package app.widget.model

import app.brokers2.EditedWidget
import app.widget.property.WidgetProperty2

/** The items (properties) of a widget the older widget editor shows. */
object WidgetListHelper {
    fun getItems(widget: EditedWidget): List<WidgetProperty2> = widget.widgetPropertyUI?.widgetProperties.orEmpty()
}
