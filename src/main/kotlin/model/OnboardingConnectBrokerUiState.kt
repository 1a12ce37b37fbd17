package model

import app.connection.ServerConfig

/** The onboarding's connect step: the broker, once loaded, and whether it is connected. */
sealed class OnboardingConnectBrokerUiState {
    data class Loaded(val isConnected: Boolean, val broker: ServerConfig) : OnboardingConnectBrokerUiState()
}
