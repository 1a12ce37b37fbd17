/*
 * Shows a sent terminal message inside a frame, aligned to the row's end.
 */
package app.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.terminal.DataItem
import app.terminal.DataItemContent
import app.terminal.TerminalFrame

/** A sent message, framed at the end of the row. */
@Composable
fun OutgoingDataItem(data: DataItem) {
    // The full-width box gives the end alignment room to push the frame to the row's end.
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterEnd) {
        TerminalFrame { DataItemContent(data) }
    }
}
