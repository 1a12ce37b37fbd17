/*
 * Forwards each TimeoutEvent it receives, unchanged, to the node's handleEvent.
 */
package app.mqtt.core

import input.TimeoutEvent

class EmitLambda(private val node: ItemClickLambda) : suspend (TimeoutEvent) -> Unit {

    override suspend fun invoke(p1: TimeoutEvent) {
        node.handleEvent(p1)
    }
}
