/*
 * Loads one broker by the id passed in navigation arguments, publishes it as a Loaded state,
 * starts connecting to it, and mirrors the connection status into that state. Loading and
 * connection observing run as separate coroutines started from init. The Next action only needs
 * the broker to be loaded, not connected.
 */
package com.solderen.mqttclient.presentation.screen.onbording.broker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.navOptions
import base.BaseViewModel
import base.UiEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import data.BrokerRepository
import data.ConnectionManager
import app.storage.SettingsRepository as SettingsStore
import javax.inject.Inject
import model.OnboardingConnectBrokerUiState
import app.navigation.HomeDestination as Onboarding
import onboarding.OnboardingTracker
import resources.Res
import resources.on_broker_load_error

@HiltViewModel
class OnboardingConnectBrokerViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val brokerRepository: BrokerRepository,
    private val connectionManager: ConnectionManager,
    private val onboardingTracker: OnboardingTracker,
    private val settingsStore: SettingsStore,
) : BaseViewModel() {

    /**
     * A missing argument falls back to 0L, which is then used as is for the lookup and the
     * connection.
     */
    private val brokerId: Long = savedStateHandle.get<Long>("brokerId") ?: 0L

    private val uiStateHolder: MutableState<OnboardingConnectBrokerUiState?> = mutableStateOf(null)
    /**
     * Exposes the same MutableState object as the private holder, so writes through either name
     * affect both.
     */
    val uiState: MutableState<OnboardingConnectBrokerUiState?> = uiStateHolder

    private fun loadBroker() = launchCoroutine {
        // On failure no state is set, so it stays null and onNextClick shows the load-error
        // snackbar.
        brokerRepository.getBrokerById(brokerId)
            .onSuccess { broker ->
                uiStateHolder.value = OnboardingConnectBrokerUiState.Loaded(
                    isConnected = false,
                    broker = broker,
                )
                connect()
            }
    }

    private fun observeConnection() = launchCoroutine {
        connectionManager.hasActiveConnection(brokerId).collect { isConnected ->
            val currentState = uiStateHolder.value
            // Status values that arrive before the broker has loaded are dropped, and Loaded
            // starts with isConnected false until the next value.
            if (currentState is OnboardingConnectBrokerUiState.Loaded) {
                uiStateHolder.value = currentState.copy(
                    isConnected = isConnected
                )
            }
        }
    }

    private suspend fun connect() {
        connectionManager.connect(brokerId, true)
    }

    fun onNextClick() {
        val uiStateValue = uiState.value
        if (uiStateValue is OnboardingConnectBrokerUiState.Loaded) {
            navigateToOnboarding()
        } else {
            uiEvents.n(UiEvent.ShowSnackbar(Res.string.on_broker_load_error, null))
        }
    }


    private fun navigateToOnboarding() {
        onboardingTracker.onBrokerConnected()
        navigate(
            Onboarding,
            navOptions {
                launchSingleTop = true
                // Removes the StartOnboarding entry and everything above it from the back stack,
                // so Back cannot return to the onboarding screens.
                popUpTo("StartOnboarding") { inclusive = true }
            }
        )
    }

    /**
     * This block runs after the property initializers above it, so brokerId and uiStateHolder are
     * set before either coroutine starts.
     */
    init {
        loadBroker()
        observeConnection()
    }
}
