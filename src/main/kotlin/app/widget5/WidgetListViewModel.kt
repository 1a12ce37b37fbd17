package app.widget5

import app.ui.content.BaseViewModel
import app.widget.button.ClearSelection

/** The widget list of another version; its back press clears the selection first. */
class WidgetListViewModel : BaseViewModel() {
    val state = WidgetListState()

    fun onEvent(event: WidgetEvent) {
        if (event is CtrlButtonClickEvent && event.widget == ClearSelection) state.selectedItems.value = emptyList()
    }
}
