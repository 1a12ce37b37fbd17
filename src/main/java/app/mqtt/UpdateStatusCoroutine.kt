/*
 * Turns a ConnectionStatus into a StateOfConnect and hands it, with brokerConfig, to eventHandler.
 */
package app.mqtt

import app.connection.ConnectedState
import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.NoFilterState
import app.connection.Connecting
import app.model.StateOfConnect

/**
 * Connecting sets both flags, ConnectedState only the first and NoFilterState only the second;
 * only DisconnectedState supplies an error message.
 */
suspend fun MqttConnection.updateStatusCoroutine(status: ConnectionStatus) {
    eventHandler(
        brokerConfig, StateOfConnect(
            brokerConfig.id,
            brokerConfig.name,
            status is ConnectedState || status is Connecting,
            status is NoFilterState || status is Connecting,
            (status as? DisconnectedState)?.errorMessage
        )
    )
}
