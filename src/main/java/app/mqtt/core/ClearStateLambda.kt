/*
 * When invoked, emits the captured PressState into the node's storage; does nothing while storage
 * is null.
 */
package app.mqtt.core

import interaction.PressState
import kotlinx.coroutines.CoroutineScope

class ClearStateLambda(private val node: ItemClickLambda,
    private val pressState: PressState
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(p1: CoroutineScope) {
        node.storage?.emit(pressState)
    }
}
