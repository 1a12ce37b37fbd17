/*
 * Draws one broker row for a selection list and forwards its gestures without keeping any state,
 * so the caller supplies the checked flag and the status on each recomposition. The long click and
 * the check box both pass the broker's id narrowed with toInt. The plain click passes nothing, so
 * the caller's onClick must already know which row it belongs to.
 */
package app.brokers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import broker.ui.BrokerUI

/**
 * A broker row of a selection list: its name and address with its connection state; a click
 * selects it, a long click and the check box report its id.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BrokerSelectorItem(
    selected: Boolean,
    broker: BrokerUI,
    connectionStatus: Any?,
    onClick: () -> Unit,
    onLongClick: (Int) -> Unit,
    onToggle: (Int) -> Unit,
) {
    // The click modifier comes before the padding, so the padded edge of the row also takes clicks
    // and long clicks.
    Row(
        Modifier.fillMaxWidth()
            .combinedClickable(onLongClick = { onLongClick(broker.id.toInt()) }, onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The check box does not flip itself: it only reports the id, and it shows a new state
        // only when the caller passes a new selected value.
        Checkbox(selected, { onToggle(broker.id.toInt()) })
        // weight(1f) gives the texts whatever width the check box and the status leave, so a long
        // title cannot push the status off the row.
        Column(Modifier.weight(1f)) {
            Text(broker.title, style = MaterialTheme.typography.titleMedium)
            Text(broker.fullUrl, style = MaterialTheme.typography.bodySmall)
        }
        // A null status leaves the row with no third child; any other value is shown through its
        // toString.
        if (connectionStatus != null) Text(connectionStatus.toString(), style = MaterialTheme.typography.labelSmall)
    }
}
