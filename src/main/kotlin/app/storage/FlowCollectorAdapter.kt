package app.storage

import kotlinx.coroutines.flow.FlowCollector

/** Hands each value on to [collector] (kind 3, the only one built). */
class FlowCollectorAdapter(private val collector: FlowCollector<Any?>, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = collector.emit(value)
}
