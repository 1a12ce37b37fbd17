/*
 * Renders a TerminalItem as one horizontal row: the time in the device's locale, then either a
 * status line or the direction, topic and message. Which branch runs depends only on whether
 * status is set.
 */
package terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.solderen.mqttclient.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * One terminal row: the time ("12:34:56.789"), then the direction, topic and message, or for a
 * connection state the broker's name, the state and its cause.
 */
@Composable
fun TerminalItemRow(terminalItem: TerminalItem) {
    Row(Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) {
        // HH gives 24-hour time and SSS the milliseconds, and the date is read in the device's
        // default time zone.
        Text(
            SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(terminalItem.time)),
            style = MaterialTheme.typography.bodySmall,
        )
        Spacer(Modifier.width(8.dp))
        val status = terminalItem.status
        if (status != null) {
            // Processing together with connected reads as disconnecting, processing alone as
            // connecting; for example, processing=true and connected=false gives
            // terminal_connecting.
            val state = when {
                status.processing && status.connected -> R.string.terminal_disconnecting
                status.processing -> R.string.terminal_connecting
                status.connected -> R.string.terminal_connected
                else -> R.string.terminal_disconnected
            }
            // A null or blank message adds nothing; a message of "timeout" gives " (timeout)".
            val cause = status.message?.takeIf { it.isNotBlank() }?.let { " ($it)" }.orEmpty()
            Text("${status.name} - ${stringResource(state)}$cause", style = MaterialTheme.typography.bodySmall)
        } else {
            Text(terminalItem.direction.name, style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.width(8.dp))
            // The topic and message take the row's remaining width, so long text wraps instead of
            // pushing past the edge.
            Column(Modifier.weight(1f)) {
                Text(terminalItem.topic, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.bodySmall)
                Text(terminalItem.data, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
