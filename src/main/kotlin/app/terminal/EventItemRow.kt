package app.terminal

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** An event of the log, as its text. */
@Composable
fun EventItemRow(item: EventItem) {
    Text(item.text, style = MaterialTheme.typography.bodySmall)
}
