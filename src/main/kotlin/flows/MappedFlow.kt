package flows

import app.runtime.UpsertAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The flow that an UpsertAdapter makes of its source (kind 12: the brokers, kind 13: the pages of
 * property values); each value the source emits is handed on as it comes.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int, private val owner: UpsertAdapter) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { collector.emit(it) }
}
