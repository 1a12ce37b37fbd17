package app.group2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import app.list.GroupsList
import app.sortmenu.SortMenu
import app.ui.content.ButtonAdd
import app.ui.content.ButtonCancel
import app.ui.content.ButtonEdit
import app.ui.content.ButtonRemove
import app.ui.content.ButtonWidget

/**
 * The Groups tab in its plain form (GroupsScreenContent kind 0 with its bar): with nothing selected
 * the bar has the sort menu and the add button, with a selection it has edit (one group), remove and
 * cancel; every choice goes to the view model's onEvent5.
 */
@Composable
fun GroupsTabScreen(viewModel: GroupListViewModel) {
    val state by viewModel.uiStateFlow.collectAsState()
    val selected = viewModel.selection.getSelectedArray()
    val onEvent: (ViewEvent) -> Unit = viewModel::onEvent5
    val sortMenuOpen = remember { mutableStateOf(false) }
    Column {
        Row {
            if (selected.isEmpty()) {
                SortMenu(state.sortType, sortMenuOpen, { sortMenuOpen.value = false }) { onEvent(SortSelected(it)) }
                BarButton(ButtonAdd, Icons.Filled.Add, "Add", onEvent)
            } else {
                if (selected.size == 1) BarButton(ButtonEdit, Icons.Filled.Edit, "Edit", onEvent)
                BarButton(ButtonRemove, Icons.Filled.Delete, "Remove", onEvent)
                BarButton(ButtonCancel, Icons.Filled.Close, "Cancel", onEvent)
            }
        }
        GroupsList(Modifier.fillMaxWidth(), state, onEvent, selected)
    }
}

@Composable
private fun BarButton(button: ButtonWidget, icon: ImageVector, label: String, onEvent: (ViewEvent) -> Unit) {
    IconButton(onClick = { onEvent(CtrlButtonClick(button)) }) {
        Icon(icon, contentDescription = label)
    }
}
