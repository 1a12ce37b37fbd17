/*
 * Fills the view model's text state with the property's name, read once by a suspending call.
 */
package ha

import androidx.compose.runtime.MutableState
import com.solderen.mqttclient.presentation.screen.terminal.property.TerminalPropertyViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Reads the property's name into the view model's text. */
class LoadSettingsBlock(val viewModel: TerminalPropertyViewModel, val propertyId: Long, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * Runs once, so a name changed later is not picked up.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.textState as MutableState<String>).value = viewModel.settingsRepository.propertyName(propertyId)
    }
}
