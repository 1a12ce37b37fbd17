/*
 * Draws one dashboard card whose container colour reflects the widget's state and its broker's
 * connection, and whose click handling depends on enabled.
 */
package dashboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.connection.ConnectionStatus
import app.connection.DisconnectedState

/** A dashboard card: dimmed while inactive or its broker is not connected; clicks only when enabled. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun StatusCard(
    active: Boolean,
    enabled: Boolean,
    connectionState: ConnectionStatus,
    onLongClick: () -> Unit,
    onClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val scheme = MaterialTheme.colorScheme
    // Only DisconnectedState dims the card, so any other connection status counts as connected
    // here. For example, an active card with a disconnected broker gets surfaceVariant.
    val container = if (active && connectionState !is DisconnectedState) scheme.primaryContainer else scheme.surfaceVariant
    // When enabled is false, both the click and the long click are turned off.
    Card(
        modifier = Modifier.fillMaxWidth().padding(4.dp)
            .combinedClickable(enabled = enabled, onLongClick = onLongClick, onClick = onClick),
        colors = CardDefaults.cardColors(containerColor = container),
        content = content
    )
}
