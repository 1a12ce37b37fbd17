package app.widget5

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** The widget list's selection: the ids of the selected widgets. */
class WidgetListState {
    val selectedItems: MutableState<List<Long>> = mutableStateOf(emptyList())
}
