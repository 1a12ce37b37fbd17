package app.data.relation

import app.data.entity.WidgetGroup
import app.storage.WidgetWithProperties

/** A widget with its properties and the row of its group: what the widget-model loaders turn into a model. */
data class DivContainer(val widget: WidgetWithProperties, val group: WidgetGroup)
