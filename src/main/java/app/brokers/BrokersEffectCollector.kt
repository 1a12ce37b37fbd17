package app.brokers

import Da.L_2

import model.BrokerState

/** Collects the updates of a broker state for as long as the calling coroutine runs. */
class BrokersEffectCollector(
    val brokerState: BrokerState,
) : suspend (Aa.C_2) -> Unit {
    override suspend fun invoke(scope: Aa.C_2) {
        val updates = brokerState.updates
        // The collector is built around the same brokerState whose updates it collects.
        updates.b(L_2(2, brokerState))
    }
}
