package hostscreen

import app.broker3.startMqttService
import app.broker3.stopMqttService
import com.solderen.mqttclient.presentation.screen.host.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import purchases.AppBillingRepo

/** At start: a first start after a restore gets its handling once. */
class InitTask(val viewModel: MainViewModel, val billingClient: AppBillingRepo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.preferences.getBoolean("is_first_start_after_backup", false)) viewModel.handleFirstStart()
    }
}

/** With background work on, the brokers' sessions run in the MQTT service; off, they are stopped. */
class StartWorkTask(val backgroundEnabled: Boolean, val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val sessions = viewModel.mqttClientManager.sessions
        if (backgroundEnabled) sessions.startMqttService(false) else sessions.stopMqttService()
    }
}

/** The app's own subscription: the brokers' sessions are started and isSubscribed holds while it runs. */
class AppSubscriptionTask(val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mqttClientManager.sessions.startMqttService(false)
        viewModel.isSubscribed = true
        try {
            awaitCancellation()
        } finally {
            viewModel.isSubscribed = false
        }
    }
}
