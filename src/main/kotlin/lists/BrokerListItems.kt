package lists

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.currentComposer
import app.brokers.BrokerClickEvent
import app.brokers.BrokerSelectedEvent
import app.brokers.BrokerSelectorItem
import app.brokers.BrokersScreenState
import model.BrokerState

/**
 * The items of the decompiled brokers list (kind 1): a card per broker, selected while its id is among [brokerIds];
 * a click or long click on a card and its connection switch hand their events to [onEvent].
 */
class BrokerListItems(
    private val state: BrokersScreenState,
    private val brokerIds: Array<Long>,
    private val onEvent: (Any?) -> Unit,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(scope: Any?) {
        (scope as LazyListScope).items(state.brokers) { item ->
            val broker = item as BrokerState
            val id = broker.details.value.broker.entity.id
            BrokerSelectorItem(
                id in brokerIds,
                broker,
                broker.connection.value,
                onEvent,
                { onEvent(BrokerClickEvent(id)) },
                { onEvent(BrokerSelectedEvent(id)) },
                currentComposer,
                0,
            )
        }
    }
}
