package app.brokers2

import app.entities.Widget
import app.ui.properties.WidgetPropertyUI

/** A widget as the older widget editor shows it: the stored widget and the form edited from it. */
class EditedWidget(val model: Widget?) {
    val widgetPropertyUI: WidgetPropertyUI? = model?.let {
        WidgetPropertyUI(it.id, it.title, it.group, it.properties)
    }

    fun model(): Widget = checkNotNull(model)
}
