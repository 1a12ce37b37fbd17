/*
 * Matches the connect coroutine step for step, except that the ScopedCollector is tagged 2 instead
 * of 1; the call suspends while the broker flow is collected.
 */
package app.mqtt

import app.collect.ScopedCollector
import app.widget3.SuspendingFlowRouter
import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope

class ClientSyncCoroutine(
    private val worker: SubscriptionWorker,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val mqttClientManager = worker.mqttClientManager
        mqttClientManager.brokerRepo.observeBrokers().collect(
            SuspendingFlowRouter(
                ScopedCollector(scope, 2),
                13, mqttClientManager
            )
        )
    }
}
