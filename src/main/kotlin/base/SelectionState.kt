package base

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The ids selected on an older list screen, in the order they were selected; selecting again deselects. */
class SelectionState<T> {
    private val state = MutableStateFlow<List<T>>(emptyList())
    val selected: StateFlow<List<T>> = state

    fun select(value: T) {
        state.value = if (value in state.value) state.value - value else state.value + value
    }

    fun clear() {
        state.value = emptyList()
    }
}
