package app.session

import app.connection.ServerConfig
import app.model.StateOfConnect

/** Acts on a broker's new connection state. */
fun interface ConnectionHandler {
    suspend fun handle(config: ServerConfig, state: StateOfConnect)
}
