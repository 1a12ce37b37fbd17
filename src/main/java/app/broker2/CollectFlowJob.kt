/*
 * Forwards every value of one client's resultRef flow into the collector of statusFlow.
 * transformLatest cancels this collection when the next tick arrives.
 */
package app.broker2

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CollectFlowJob(
    private val controller: BrokerClientController,
    private val clientId: Long,
) {
    suspend fun invokeSuspend(collector: FlowCollector<Any?>, @Suppress("UNUSED_PARAMETER") value: Unit) {
        val mqttClient = controller.mqttClientManager.getSession(clientId)
        collector.emitAll(mqttClient.resultRef)
    }
}
