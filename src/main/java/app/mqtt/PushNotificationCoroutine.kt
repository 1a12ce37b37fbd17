/*
 * Collects the worker's push-notification flow into a WorkerFlowCollector bound to the scope and
 * worker, suspending until that flow ends.
 */
package app.mqtt

import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope

class PushNotificationCoroutine(private val worker: SubscriptionWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        worker.flowPushNotificationUseCase.invoke().collect(WorkerFlowCollector(scope, worker))
    }
}
