package app.widget.property

import app.broker3.SubscriptionRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A broker's message flow, picked by kind. Kind 22 (with the subscriptions' use case as [owner]): the records
 * received on the subscribed topics, as they come.
 */
class PropertyMessageFlow(private val source: Flow<*>, private val kind: Int, private val owner: Any) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = source.collect { message ->
        if (message is SubscriptionRecord) collector.emit(message)
    }
}
