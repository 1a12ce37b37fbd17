/*
 * Lists property holders in a column, one row per item, and reports taps and deletions by the
 * item's position rather than by the item itself.
 */
package app.widget.list

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.property.PropertyHolder

/** The properties as plain rows: a tap selects the row's index, the delete button deletes it. */
@Composable
fun WidgetEntryList(items: List<PropertyHolder>, onSelected: (Int) -> Unit, onDeleted: (Int) -> Unit) {
    // A plain Column composes every row at once and does not scroll on its own.
    Column {
        items.forEachIndexed { index, item ->
            Row(Modifier.clickable { onSelected(index) }, verticalAlignment = Alignment.CenterVertically) {
                // A weight of 1 gives the name all the space the button leaves, which pushes the
                // button to the row's end.
                Text(item.name, Modifier.weight(1f).padding(16.dp))
                // The index belongs to the list as it was passed in, so the caller must look it up
                // in that same list.
                IconButton(onClick = { onDeleted(index) }) {
                    Icon(Icons.Default.Delete, contentDescription = null)
                }
            }
        }
    }
}
