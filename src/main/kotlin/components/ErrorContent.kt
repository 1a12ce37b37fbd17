/*
 * Draws one selectable group row, whose click and check box each report the group's id.
 */
package components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import broker.ui.GroupItem

/**
 * Used only as a namespace for GroupSelectorItem.
 */
object ErrorContent {
    /** A group row of a selection list: its title; a click and the check box report its id. */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun GroupSelectorItem(selected: Boolean, item: GroupItem, onClick: (Int) -> Unit, onToggle: (Int) -> Unit) {
        // Clicking the row and ticking the check box go to different callbacks, so a caller can
        // tell opening a row apart from selecting it.
        Row(
            Modifier.fillMaxWidth()
                .combinedClickable { onClick(item.groupId.toInt()) }
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // toInt keeps only the low 32 bits of the Long id.
            Checkbox(selected, { onToggle(item.groupId.toInt()) })
            Text(item.title)
        }
    }
}
