/*
 * Backs a broker-connect screen by reading a broker id and a caller from SavedStateHandle.
 * Construction starts three coroutines that copy the repository and connector flows into Compose
 * state for the screen to read. connect() hands the stored id to the connector, and getRoute()
 * chooses a navigation route based on the caller.
 */
package com.solderen.mqttclient.presentation.screen.broker.connecting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import base.BaseViewModel
import domain.ApplicationScope
import domain.BrokerConnector
import domain.BrokerRepository
import domain.SettingsStore

class ConnectBrokerViewModel(
    savedStateHandle: SavedStateHandle,
    private val brokerRepository: BrokerRepository,
    private val connector: BrokerConnector,
    val settings: SettingsStore,
    private val applicationScope: ApplicationScope,
) : BaseViewModel() {

    /**
     * A missing "brokerId" falls back to 0, so observeBroker and connect then receive 0.
     */
    private val brokerId = savedStateHandle.get<Long>("brokerId") ?: 0L

    /**
     * With no saved caller, getRoute returns the add-broker route.
     */
    private val caller = savedStateHandle.get<ConnectBrokerCaller>("connect_broker_caller")
        ?: ConnectBrokerCaller.ADD_BROKER

    private val _brokerDraft = mutableStateOf<Broker?>(null)
    val brokerDraft: MutableState<Broker?> = _brokerDraft

    private val _addressInput = mutableStateOf("")
    val addressInput: MutableState<String> = _addressInput

    private val _errorMessage = mutableStateOf<String?>(null)
    val errorMessage: MutableState<String?> = _errorMessage

    init {
        loadBrokerDraft()
        observeLatestConnectAddress()
        observeLatestError()
    }

    private fun loadBrokerDraft() {
        launch {
            // Each emission replaces the draft, so a null emission clears it.
            brokerRepository.observeBroker(brokerId).collect { broker ->
                _brokerDraft.value = broker
            }
        }
    }

    private fun observeLatestConnectAddress() {
        launch {
            // A null draft shows as an empty address field.
            brokerRepository.observeLatestConnectAddress().collect { draft ->
                _addressInput.value = draft?.address.orEmpty()
            }
        }
    }

    private fun observeLatestError() {
        launch {
            connector.latestError.collect { error -> _errorMessage.value = error }
        }
    }

    suspend fun connect() {
        connector.connect(brokerId, true)
    }

    fun getRoute(): String = when (caller) {
        // This route is returned with the {isOnboarding} placeholder left in, while the edit route
        // embeds the broker id.
        ConnectBrokerCaller.ADD_BROKER -> "AddBroker/{isOnboarding}"
        ConnectBrokerCaller.EDIT_BROKER -> "EditBroker/$brokerId"
    }
}
