package app.broker.defaults

import app.connection.ServerConfig
import app.connection.ServerDefaults

/** A new broker with the defaults: no name, the default protocol. */
fun createBroker(defaults: ServerDefaults): ServerConfig = ServerConfig(protocol = defaults.protocol, name = "")
