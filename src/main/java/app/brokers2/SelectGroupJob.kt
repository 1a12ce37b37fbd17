/*
 * Turns a group list into picker state and marks the group of the widget being edited as selected.
 */
package app.brokers2

import app.mapping.toGroupUiList
import app.model2.NamedEntry

class SelectGroupJob(
    private val groups: List<NamedEntry>,
    private val viewModel: WidgetEditViewModel
) {
    suspend fun run() {
        val selectedGroup = viewModel.currentWidget?.model()?.group
        // With no current widget, the lookup is for null and gives -1, so SelectedGroupState
        // reports no selected group.
        val index = groups.indexOf(selectedGroup)
        viewModel.groupSelectionState.value = SelectedGroupState(
            groups = groups.toGroupUiList(),
            selectedGroupIdx = index
        )
    }
}
