/*
 * Collects a ConnectedFlow built from the widget group DAO and the view model into an L_2
 * collector. The upstream runs on Dispatchers.IO, and the call suspends until the flow completes.
 */
package app.publish

import Da.L_2
import app.flow.ConnectedFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn

internal class TopicsLoadCoroutine(
    private val vmPublish: PublishViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ConnectedFlow(vmPublish.widgetRepository.widgetGroupDao, 25, vmPublish)
            .flowOn(Dispatchers.IO)
            .collect(L_2(15, vmPublish))
    }
}
