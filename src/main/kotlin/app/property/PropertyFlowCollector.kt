package app.property

import kotlinx.coroutines.flow.FlowCollector

/** A merged flow collector, picked by kind: 22 hands each value to [callback]. */
class PropertyFlowCollector(private val callback: suspend (Any?) -> Unit, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = callback(value)
}
