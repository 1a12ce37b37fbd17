package app.storage

import app.widget.entity2.WidgetDB
import app.widget.item.WidgetPropertyItem

/** A widget row with its properties (each with its brokers, topics and notification conditions). */
data class WidgetWithProperties(val widget: WidgetDB, val properties: List<WidgetPropertyItem>)
