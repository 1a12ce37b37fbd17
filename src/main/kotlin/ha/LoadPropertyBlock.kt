/*
 * Mirrors a property's stored values into the view model's list state, one terminal line per
 * value, until the coroutine is cancelled.
 */
package ha

import androidx.compose.runtime.MutableState
import com.solderen.mqttclient.presentation.screen.terminal.property.TerminalPropertyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the view model's list on the property's stored values as terminal lines. */
class LoadPropertyBlock(val viewModel: TerminalPropertyViewModel, val propertyId: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // Each emission replaces the whole list, keeping the stored values' order.
        viewModel.propertyRepository.observeValues(propertyId).collect { values ->
            (viewModel.listState as MutableState<List<String>>).value = values.map(viewModel.propertyMapper::toLine)
        }
    }
}
