package app.widget.model

import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB

/** A widget property with the widget it belongs to (null when that widget row is gone). */
data class WidgetProperty(val property: WidgetPropertyDB, val widget: WidgetDB?)
