package widgetlist

import kotlinx.coroutines.flow.MutableStateFlow
import ui.WidgetItem

/** The items selected on the older widget list, in the order they were selected. */
class SelectionState {
    val items = MutableStateFlow<List<WidgetItem>>(emptyList())

    fun items(): List<WidgetItem> = items.value
}
