package app.publish

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.connection.ServerConfig
import app.logging.AppLogger
import app.model.Qos
import app.ui.content.ValidatedTextField
import broker.ui.BrokerUI
import collectors.brokerUI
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

/** A stored widget property's message is not loaded here yet: the console starts empty. */
suspend fun loadMessage(viewModel: PublishViewModel, id: Long) {
    AppLogger.log("loadMessage($id) is not supported, the console starts empty")
}

suspend fun publishMessage(viewModel: PublishViewModel, broker: BrokerUI, topic: String) = coroutineScope {
    PublishMessageCoroutine(viewModel, broker, topic).invoke(this)
}

suspend fun filterAutoComplete(viewModel: PublishViewModel, value: TextFieldValue) = coroutineScope {
    FilterAutoCompleteCoroutine(viewModel, value).invoke(this)
}
