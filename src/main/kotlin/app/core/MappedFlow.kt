package app.core

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A flow that maps each list its source emits; kind picks the mapping. Kind 2: the first item, or
 * null for an empty list. Kind 6 (the groups list loader): the list as it is.
 */
class MappedFlow(private val source: Flow<List<*>>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        source.collect { collector.emit(if (kind == 6) it else it.firstOrNull()) }
}
