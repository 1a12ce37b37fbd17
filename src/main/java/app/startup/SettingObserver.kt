/*
 * Receives the info handler's message channel as a flow and hands each message to branch 8 of
 * MultiCollector, together with pending.
 */
package app.startup

import Q.f2_2
import app.flow.MultiCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow

class SettingObserver(
    private val viewModel: StartViewModel,
    private val pending: f2_2,
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        val f = viewModel.infoHandler.messageChannel.receiveAsFlow()
        f.collect(MultiCollector(8, pending))
    }
}
