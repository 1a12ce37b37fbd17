package fa

import com.solderen.mqttclient.presentation.screen.terminal.TerminalViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import z7.ClearDataArgs

/** TerminalViewModel's start: keeps the terminal log's current rows in its list state. */
class ClearDataBlock(
    private val viewModel: TerminalViewModel,
    private val args: ClearDataArgs,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        args().collect { viewModel.clearDataState.value = it }
    }
}
