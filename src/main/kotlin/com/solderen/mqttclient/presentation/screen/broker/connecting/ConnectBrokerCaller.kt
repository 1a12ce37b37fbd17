package com.solderen.mqttclient.presentation.screen.broker.connecting

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** The screen that opened the older connect step, which getRoute goes back to. */
enum class ConnectBrokerCaller { ADD_BROKER, EDIT_BROKER }

/** The older connect step's broker: the app's stored broker. */
typealias Broker = app.connection.ServerConfig

/** The older view models' launcher: a coroutine in the view model's scope. */
internal fun base.BaseViewModel.launch(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)
