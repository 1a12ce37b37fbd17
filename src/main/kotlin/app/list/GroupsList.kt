package app.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.semantics.toggleableState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.unit.dp
import app.group2.GroupClick
import app.group2.GroupSelect
import app.group2.GroupsScreenState
import app.group2.ViewEvent
import app.model2.SortType
import broker.ui.GroupItem

/**
 * The groups of the list screen, each with its title and its widget count, in the order of the
 * state's sort type (the view model keeps the DAO's order): by name, or the most widgets first.
 * A click sends GroupClick, a long click GroupSelect; the selected rows are marked as selected.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GroupsList(modifier: Modifier, state: GroupsScreenState, onEvent: (ViewEvent) -> Unit, selectedIds: Array<Long>) {
    val items = state.groups.map { it as GroupItem }
    val sorted = when (state.sortType) {
        SortType.BY_NAME -> items.sortedBy { it.title }
        SortType.BY_COUNT -> items.sortedByDescending { it.countOfWidget }
    }
    Column(modifier) {
        sorted.forEach { item ->
            val selected = item.groupId in selectedIds
            Row(
                Modifier
                    .combinedClickable(
                        onLongClick = { onEvent(GroupSelect(item.groupId)) },
                        onClick = { onEvent(GroupClick(item.groupId)) },
                    )
                    .semantics { toggleableState = ToggleableState(selected) }
                    .padding(16.dp)
            ) {
                Text(item.title, Modifier.weight(1f))
                Text(item.countOfWidget.toString())
            }
        }
    }
}
