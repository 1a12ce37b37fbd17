package app.groups

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import widget.property.FlowEmitter

/** Collects the dashboard's data source into its emitter (kind 6). */
class FlowCollectorImpl(
    private val emitter: FlowEmitter,
    private val reducer: GroupReducer,
    private val scope: CoroutineScope,
    private val kind: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> emitter(value)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
