package app.util2

import app.storage.WidgetPropertyItemUI
import app.storage.toModel
import app.widget.item.WidgetPropertyItem

/** The property row with its relations as its model. */
fun WidgetPropertyItem.toDivItem(): WidgetPropertyItemUI = toModel()
