package app.startup

import app.logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The app's own subscription while its screen is started: each broker's active widget topics are
 * subscribed and their pushes posted, as the background worker does, and subscribed again when the
 * topics change. A broker that fails to connect or subscribe is logged and leaves the others running.
 */
class AppSubscriptionCoroutine(private val viewModel: StartViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.settingsStore().collectLatest { subscriptions ->
            coroutineScope {
                for (subscription in subscriptions.keys) launch {
                    runCatching { viewModel.mqttClientManager.subscribe(subscription, viewModel.subscriptionRepo()) }
                        .onFailure { AppLogger.e(it, "app subscription $subscription") }
                }
            }
        }
    }
}
