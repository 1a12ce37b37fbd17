package app.mqtt

import app.logging.AppLogger
import com.solderen.mqttclient.data.service.SubscriptionWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HeartbeatCoroutine(private val worker: SubscriptionWorker) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Logs once a minute for as long as the worker has not been stopped
        while (!worker.isStopped) {
            AppLogger.log("is running")
            // The stop flag is only rechecked after each 60000 ms delay, so exiting can lag a
            // minute.
            delay(60000L)
        }
    }
}
