package app.model

import app.items.WidgetItem

/** A widget of a widget list with its items and its place in the list. */
data class WidgetModel(
    val id: Long = 0L,
    val name: String = "",
    val items: List<WidgetItem> = emptyList(),
    var position: Int = 0,
)
