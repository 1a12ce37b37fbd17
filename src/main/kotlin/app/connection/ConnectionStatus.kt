package app.connection

import app.model.StateOfConnect

/**
 * The state of one broker connection: DisconnectedState, Connecting, ConnectedState, or
 * NoFilterState after the user disconnected.
 */
sealed class ConnectionStatus {
    val isConnected: Boolean
        get() = this is ConnectedState

    /**
     * The row recorded in state_of_connect: processing while Connecting, the error message only
     * for DisconnectedState.
     */
    fun toStateOfConnect(broker: ServerConfig): StateOfConnect = StateOfConnect(
        broker.id,
        broker.name,
        this is Connecting,
        isConnected,
        (this as? DisconnectedState)?.errorMessage
    )
}
