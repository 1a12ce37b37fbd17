package app.publish

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.model.Qos
import app.mqtt.MqttConnection
import app.ui.content.ValidatedTextField
import app.widget.property.WidgetProperty2
import broker.ui.BrokerUI
import collectors.brokerUI
import com.google.android.gms.internal.measurement.M1_2
import kotlinx.coroutines.coroutineScope

/** The names the console's coroutines and inputs (ReceiverCallback kinds 7, 9, 10) give its states. */
val PublishViewModel.qos: MutableState<Qos> get() = selectedQos
val PublishViewModel.publishState: MutableState<ValidatedTextField> get() = topicField
val PublishViewModel.messageState: MutableState<TextFieldValue> get() = message
val PublishViewModel.autoCompleteTopics: MutableState<List<Any>> get() = topics

/**
 * Keeps the brokers to publish with: the list follows the broker table, and the chosen broker
 * stays chosen while it is there (the first one otherwise).
 */
suspend fun loadPending(viewModel: PublishViewModel) {
    val sessions = viewModel.brokerController.mqttClientManager
    viewModel.widgetRepository.createFlowRequest().collect { configs ->
        val brokers = (configs as List<*>).map { it as ServerConfig }.map { brokerUI(it, 0, sessions.getSession(it.id)) }
        viewModel.brokers.value = brokers
        val chosen = viewModel.broker.value
        viewModel.broker.value = brokers.firstOrNull { it.id == chosen?.id } ?: brokers.firstOrNull()
    }
}

/** The stored widget property's topic, retain flag and broker fill the console. */
suspend fun loadMessage(viewModel: PublishViewModel, id: Long) = coroutineScope {
    LoadMessageCoroutine(viewModel, id).invoke(this)
}

/** Names LoadMessageCoroutine gives the view model's sources and states. */
val PublishViewModel.menuGroupHolder: M1_2 get() = analytics
val PublishViewModel.brokerConnections: BrokerSessionManager get() = brokerController.mqttClientManager
val PublishViewModel.retainState: MutableState<Boolean> get() = retainCopy
val PublishViewModel.brokerState: MutableState<BrokerUI?> get() = broker

/** Loads a stored widget property by id. */
suspend fun M1_2.n(id: Long): WidgetProperty2 = checkNotNull(widgetPropertyRepository.loadWidgetProperty(id)) { "no widget property $id" }

fun WidgetProperty2.hasTopicOut(): Boolean = topicOutEnabled
fun WidgetProperty2.isRetained(): Boolean = retained

/** The broker's live connection: its session. */
suspend fun BrokerSessionManager.stateFor(brokerId: Long): MqttConnection = getSession(brokerId)

/** The broker's state follows its session's live connection state from now on. */
fun ServerConfig.bindState(session: MqttConnection) {
    connectionState = session.currentState
}

suspend fun publishMessage(viewModel: PublishViewModel, broker: BrokerUI, topic: String) = coroutineScope {
    PublishMessageCoroutine(viewModel, broker, topic).invoke(this)
}

suspend fun filterAutoComplete(viewModel: PublishViewModel, value: TextFieldValue) = coroutineScope {
    FilterAutoCompleteCoroutine(viewModel, value).invoke(this)
}
