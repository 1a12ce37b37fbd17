/*
 * Holds the onboarding's list and message composables. SelectableList shows a title, a description
 * and one radio row per item. Each whole row is selectable and reports its item's key, but each
 * item's own selected flag drives its radio, so the caller must update the items to move the
 * choice.
 */
package app.ui.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.onboarding.ui.ListItem

/** The onboarding's lists and messages. */
object ItemsList {
    /** A titled list of which one row is chosen; choosing a row reports its key. */
    @Composable
    fun SelectableList(
        modifier: Modifier,
        title: String,
        description: String,
        items: List<ListItem>,
        onSelect: (String) -> Unit,
    ) {
        Column(modifier.padding(16.dp)) {
            Text(title, style = MaterialTheme.typography.titleLarge)
            Text(description, Modifier.padding(vertical = 8.dp), style = MaterialTheme.typography.bodyMedium)
            // Rows follow the order of items. An empty list shows only the title and the
            // description.
            items.forEach { item ->
                Row(
                    Modifier.selectable(selected = item.selected, onClick = { onSelect(item.key) }).padding(8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // onClick null leaves clicks to the row's selectable modifier, so the radio
                    // and its row act as one target.
                    RadioButton(selected = item.selected, onClick = null)
                    Text(item.title, Modifier.padding(start = 8.dp))
                }
            }
        }
    }

    /** A centred message under a status. */
    @Composable
    fun Message(modifier: Modifier, text: String) {
        // The message uses the error colour and is centred inside the caller's modifier with 8 dp
        // padding.
        Text(text, modifier.padding(8.dp), color = MaterialTheme.colorScheme.error, textAlign = TextAlign.Center)
    }
}
