/*
 * Turns the dialog channel into a flow and copies each received DialogType into the Compose state,
 * so recomposition shows the latest dialog. Collection lasts until the channel closes or the
 * coroutine is cancelled.
 */
package app.startup

import androidx.compose.runtime.MutableState
import app.ui.content.DialogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class DialogTypeObserver(
    private val channel: Channel<DialogType>,
    private val state: MutableState<DialogType?>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val f = channel.receiveAsFlow()
        f.collect(StateCollector(0, state))
    }
}
