/*
 * Receives the info handler's dialog channel as a flow and passes every item to branch 9 of
 * MultiCollector, which is given the screen's local DialogType channel.
 */
package app.startup

import app.flow.MultiCollector
import app.ui.content.DialogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

class SettingsStreamObserver(
    private val viewModel: StartViewModel,
    private val source: Channel<DialogType>,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val f = viewModel.infoHandler.dialogChannel.receiveAsFlow()
        f.collect(MultiCollector(9, source))
    }
}
