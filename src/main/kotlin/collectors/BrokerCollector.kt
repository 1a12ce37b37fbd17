package collectors

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import app.brokers.BrokerViewModel
import app.connection.ServerConfig
import app.flow.BrokerResult
import app.flow.ConnectedFlow
import app.mqtt.MqttConnection
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * Kind 6: takes each list of brokers with their widget counts into the broker list's view model,
 * each broker with its session's connection state, and refreshes the screen state.
 */
class BrokerCollector(
    private val scope: Any?,
    private val kind: Int,
    private val viewModel: BrokerViewModel,
) : FlowCollector<List<Pair<ServerConfig, Int>>> {
    override suspend fun emit(value: List<Pair<ServerConfig, Int>>) {
        viewModel.brokers = value.map { (config, count) -> toBrokerUI(config, count) }
        viewModel.updateState()
    }

    private suspend fun toBrokerUI(config: ServerConfig, count: Int): BrokerUI =
        brokerUI(config, count, viewModel.connectionManager.mqttClientManager.getSession(config.id))
}

/** A broker as the screens show it, with its widget count and its session's connection state. */
fun brokerUI(config: ServerConfig, count: Int, session: MqttConnection): BrokerUI =
    brokerUI(config, count, session.stateSnapshot, session.latest)

/** A broker as the screens show it, with the given connection state and latest-result flows. */
@Suppress("UNCHECKED_CAST")
fun brokerUI(config: ServerConfig, count: Int, state: StateFlow<*>, latest: Flow<Any?>): BrokerUI {
    fun field(text: String) = mutableStateOf(ValidatedTextField(TextFieldValue(text)))
    return BrokerUI(
        config.id, field(config.name), field(config.clientId), field(config.protocol.toString()),
        field(config.url), field(config.port.toString()), mutableStateOf(config.login.isNotEmpty()),
        field(config.login), field(config.pass), count, config.address,
        BrokerResult(state as StateFlow<Any?>), ConnectedFlow(latest),
        mutableStateOf(config.autoConnect), mutableStateOf(config.tls), mutableStateOf(config.tls),
    )
}
