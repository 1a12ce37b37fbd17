package selection

import kotlinx.coroutines.flow.MutableStateFlow

/** An item of a list that can be selected. */
interface Selectable {
    fun selected(): MutableStateFlow<Boolean>
}
