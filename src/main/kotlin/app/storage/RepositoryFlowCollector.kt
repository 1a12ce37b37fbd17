package app.storage

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each row a repository query emits before passing it downstream. Its suspended emits are
 * saved in BrokerCollectContinuation, NotificationEmitContinuation and the other continuations
 * of this package.
 */
class RepositoryFlowCollector(
    private val downstream: FlowCollector<Any?>,
    private val mapper: (Any?) -> Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        downstream.emit(mapper(value))
    }
}
