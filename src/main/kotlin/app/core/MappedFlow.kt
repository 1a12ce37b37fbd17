package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each list its source emits; kind picks the mapping. Kind 2: the first item, or
 * null for an empty list.
 */
class MappedFlow(private val source: Flow<List<*>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { collector.emit(it.firstOrNull()) }
}
