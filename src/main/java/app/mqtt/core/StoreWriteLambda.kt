/*
 * Emits the captured InteractionEvent into the Delayer each time it runs; the CoroutineScope
 * argument is not used.
 */
package app.mqtt.core

import interaction.Delayer
import interaction.InteractionEvent
import kotlinx.coroutines.CoroutineScope

class StoreWriteLambda(private val storage: Delayer, private val key: InteractionEvent) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        storage.emit(key)
    }
}
