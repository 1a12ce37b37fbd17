// The obfuscated name of a merged flow collector; kind 2 (app.brokers.BrokersEffectCollector) keeps a broker
// state's details current with each update it is given.
package Da

import kotlinx.coroutines.flow.FlowCollector
import model.BrokerState

class L_2(private val kind: Int, private val target: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (kind == 2) (target as BrokerState).details.value = value as BrokerState.Details
    }
}
