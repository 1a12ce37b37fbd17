/*
 * Collects the broker repository's broker flow into a SuspendingFlowRouter that combines a
 * ScopedCollector on the given scope tagged 1, the integer 13 and the client manager.
 */
package app.mqtt

import app.collect.ScopedCollector
import app.widget3.SuspendingFlowRouter
import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope

class ClientConnectCoroutine(
    private val worker: SubscriptionWorker,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mqttClientManager = worker.mqttClientManager
        mqttClientManager.brokerRepo.observeBrokers().collect(
            SuspendingFlowRouter(
                ScopedCollector(scope, 1),
                13, mqttClientManager
            )
        )
    }
}
