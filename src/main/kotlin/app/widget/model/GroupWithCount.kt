package app.widget.model

import app.data.entity.WidgetGroup

/** A widget group with the count of its widgets (the `countOfWidget` column). */
data class GroupWithCount(val group: WidgetGroup, val countOfWidget: Int)
