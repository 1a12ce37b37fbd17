package app.widget.item

import app.data.entity.Sub
import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB

/** A widget property with its widget and its in and out topics. */
data class WidgetItem(
    val property: WidgetPropertyDB,
    val widget: WidgetDB?,
    val inTopic: Sub?,
    val outTopic: Sub?
)
