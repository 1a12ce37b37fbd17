/*
 * Draws a connection status line as small centred text in the terminal log.
 */
package app.compose2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import app.terminal.StatusItem

/** A connection status, centred across the log. */
@Composable
fun StatusItemRow(item: StatusItem) {
    // Full width is needed for the centre alignment to centre across the whole log.
    Text(item.text, Modifier.fillMaxWidth(), style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
}
