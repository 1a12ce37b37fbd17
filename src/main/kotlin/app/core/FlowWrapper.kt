package app.core

import app.model2.SortType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A query flow whose values are mapped by kind. Kind 12: the stored group sort type (BY_COUNT
 * while none is stored). Kinds 5 (a widget group row) and 7 (a property's notification
 * conditions) hand the rows on as they come.
 */
class FlowWrapper(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { value ->
        collector.emit(
            if (kind == 12) SortType.entries.firstOrNull { it.name == value } ?: SortType.BY_COUNT else value
        )
    }
}
