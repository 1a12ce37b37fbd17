/*
 * Collects the worker's start-subscription flow into a WorkerFlowCollector built from the worker
 * alone, suspending until that flow completes.
 */
package app.mqtt

import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope

class StartSubscriptionCoroutine(private val worker: SubscriptionWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        worker.startToSubsFlowUseCase.invoke().collect(WorkerFlowCollector(worker))
    }
}
