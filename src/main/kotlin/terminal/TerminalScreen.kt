/*
 * Stacks the console, a clear button and a scrolling log in one full-size column, and the log gets
 * the space left after the console and the button.
 */
package terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.publish.PublishViewModel
import com.solderen.mqttclient.presentation.screen.terminal.TerminalViewModel
import com.solderen.mqttclient.presentation.screen.terminal.clear

/**
 * The Terminal tab: the publish console, the clear action and the log of sent and received
 * messages, newest first.
 */
@Composable
fun TerminalScreen(viewModel: TerminalViewModel, console: PublishViewModel) {
    // This cast is unchecked: a list holding another element type fails only when a row reads an
    // item.
    @Suppress("UNCHECKED_CAST")
    val items = viewModel.clearDataStateView.value as List<TerminalItem>
    Column(Modifier.fillMaxSize()) {
        PublishConsole(console)
        TextButton(onClick = { viewModel.clear() }) { Text(viewModel.clearDataLabel) }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            // Every item is composed at once rather than lazily, because the column only scrolls.
            items.forEach { TerminalItemRow(it) }
        }
    }
}
