/*
 * Emits Unit about once a second, starting one second after collection begins, until the
 * collecting coroutine is cancelled.
 */
package app.broker2

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

class PeriodicEmitter {
    suspend fun invokeSuspend(collector: FlowCollector<Unit>) {
        while (currentCoroutineContext().isActive) {
            delay(1000)
            collector.emit(Unit)
        }
    }
}
