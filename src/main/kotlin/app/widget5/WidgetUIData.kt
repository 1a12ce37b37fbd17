package app.widget5

import app.storage.toEntity
import app.widget.entity2.WidgetDB
import app.widget.model.WidgetModel
import app.widget.state.WidgetUI

/** The stored row of a dashboard widget, with its position. */
fun WidgetUI.toData(): WidgetDB = (widget as WidgetModel).toEntity()

val WidgetUI.groupId: Long get() = (widget as WidgetModel).group.id

var WidgetUI.position: Int
    get() = (widget as WidgetModel).position
    set(value) { (widget as WidgetModel).position = value }
