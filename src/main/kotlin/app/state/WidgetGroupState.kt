package app.state

import app.brokers2.EditedWidget

/** The widgets the older widget editor offers and which one is selected. */
data class WidgetGroupState(
    val widgets: List<EditedWidget>,
    val selectedIndex: Int,
    val items: List<Any> = emptyList(),
) {
    val currentItemIndex: Int get() = selectedIndex
}
