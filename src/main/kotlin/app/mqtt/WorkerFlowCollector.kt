package app.mqtt

import app.logging.AppLogger
import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * The subscription worker's collectors: built with a scope it takes the notification conditions'
 * values (PushNotificationCoroutine), without one the topic map (StartSubscriptionCoroutine).
 * Each emission is logged.
 */
class WorkerFlowCollector(
    private val scope: CoroutineScope?,
    private val worker: SubscriptionWorker,
) : FlowCollector<Any?> {
    constructor(worker: SubscriptionWorker) : this(null, worker)

    override suspend fun emit(value: Any?) {
        if (scope == null) {
            AppLogger.log("startToSubsFlowUseCase collected")
        } else {
            AppLogger.log("collected notification:$value")
        }
    }
}
