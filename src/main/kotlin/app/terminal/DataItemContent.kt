/*
 * Draws a terminal message as two stacked texts: the topic in the small label style above the
 * payload in the default style.
 */
package app.terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** A message's topic over its payload. */
@Composable
fun DataItemContent(data: DataItem) {
    Column {
        Text(data.topic, style = MaterialTheme.typography.labelSmall)
        Text(data.payload)
    }
}
