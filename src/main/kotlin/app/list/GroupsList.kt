package app.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.group2.GroupsScreenState
import broker.ui.GroupItem

/** The groups of the list screen in the state's order, each with its title and its widget count. */
@Composable
fun GroupsList(modifier: Modifier, state: GroupsScreenState) {
    Column(modifier) {
        state.groups.forEach { item ->
            item as GroupItem
            Row(Modifier.padding(16.dp)) {
                Text(item.title, Modifier.weight(1f))
                Text(item.countOfWidget.toString())
            }
        }
    }
}
