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

    /**
     * The names another version's broker list (app.brokers.BrokersScreenKt) gives the states: its "Disconnected"
     * is drawn as an active connection (the accent colour, as Connecting), its "Unknown" as the user's disconnect.
     */
    companion object {
        val Disconnected: ConnectionStatus get() = ConnectedState
        val Connecting: ConnectionStatus get() = app.connection.Connecting
        val Unknown: ConnectionStatus get() = NoFilterState
    }
}
