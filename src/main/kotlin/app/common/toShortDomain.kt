package app.common

import app.storage.toModel
import app.widget.item.WidgetPropertyItem
import app.widget.property.WidgetProperty2

/** The property rows as their models. */
fun List<WidgetPropertyItem>.toShortDomain(): List<WidgetProperty2> = map { it.toModel() }
