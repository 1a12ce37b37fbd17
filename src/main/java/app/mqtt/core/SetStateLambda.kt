/*
 * Wraps the captured PressState in a PressedState and emits it into the node's storage, skipping
 * emission while storage is null.
 */
package app.mqtt.core

import interaction.PressState
import interaction.PressedState
import kotlinx.coroutines.CoroutineScope

class SetStateLambda(private val node: ItemClickLambda,
    private val pressState: PressState
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(p1: CoroutineScope) {
        node.storage?.emit(PressedState(pressState))
    }
}
