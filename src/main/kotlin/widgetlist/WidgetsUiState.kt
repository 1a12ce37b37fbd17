package widgetlist

import ui.WidgetItem

/** The older widget list: loading, or its items by group name. */
sealed class WidgetsUiState {
    data object Loading : WidgetsUiState()
    data class Content(val widgetsInfo: Map<String, List<WidgetItem>>, val isAutoRefresh: Boolean) : WidgetsUiState()
}
