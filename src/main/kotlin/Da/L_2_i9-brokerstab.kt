// Kind 2 of the merged flow collector Da.L_2 (app.brokers.BrokersEffectCollector): keeps a broker state's details
// current with each update it is given. A function beside the class, as its constructor is built for other kinds.
package Da

import kotlinx.coroutines.flow.FlowCollector
import model.BrokerState

@Suppress("UNUSED_PARAMETER")
fun L_2(kind: Int, state: BrokerState): FlowCollector<Any?> =
    FlowCollector { value -> state.details.value = value as BrokerState.Details }
