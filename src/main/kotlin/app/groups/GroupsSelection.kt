package app.groups

import app.ui.content.SelectionState
import kotlinx.coroutines.flow.StateFlow

/** The dashboard's selection as the decompiled screen reads it: the selected ids and all items shown. */
class GroupsSelection(private val state: SelectionState, val items: StateFlow<List<*>>) {
    fun selectedItems(): List<Long> = state.getSelectedArray().toList()
}
