package app.startup

import kotlinx.coroutines.CoroutineScope

/** Collects the relay's event stream into the relay's own collector. */
class RelayCollectJob(private val relay: EventRelay) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends while the event stream keeps emitting. Cancelling the scope stops collection.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        relay.source.events().collectInto(Da.L_2(10, relay))
    }
}
