package app.groups

import widget.property.FlowEmitter
import kotlinx.coroutines.CoroutineScope

/** Collects the reducer's data flow when neither a broker nor a group is given. */
class InitialLoadContinuation(
    private val brokerId: Long,
    private val groupId: Long,
    private val reducer: GroupReducer,
    private val viewModelScope: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A nonzero broker or group id skips collection; only the new-group screen observes the
        // data source.
        if (brokerId == 0L && groupId == 0L) {
            val flow = reducer.dataSource.observe()
            val emitter = FlowEmitter(reducer, 24, scope)
            flow.collect(FlowCollectorImpl(emitter, reducer, viewModelScope, 6))
        }
    }
}
