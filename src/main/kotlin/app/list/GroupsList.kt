package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group2.GroupsScreenState
import app.model2.SortType
import broker.ui.GroupItem

/**
 * The groups of the list screen, each with its title and its widget count, in the order of the
 * state's sort type (the view model keeps the DAO's order): by name, or the most widgets first.
 */
@Composable
fun GroupsList(modifier: Modifier, state: GroupsScreenState) {
    val items = state.groups.map { it as GroupItem }
    val sorted = when (state.sortType) {
        SortType.BY_NAME -> items.sortedBy { it.title }
        SortType.BY_COUNT -> items.sortedByDescending { it.countOfWidget }
    }
    Column(modifier) {
        sorted.forEach { item ->
            Row(Modifier.padding(16.dp)) {
                Text(item.title, Modifier.weight(1f))
                Text(item.countOfWidget.toString())
            }
        }
    }
}
