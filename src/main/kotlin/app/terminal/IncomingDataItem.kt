package app.terminal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** A received message, framed at the start of the row. */
@Composable
fun IncomingDataItem(data: DataItem) {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.CenterStart) {
        TerminalFrame { DataItemContent(data) }
    }
}
