package state

import app.connection.ServerConfig

/** What the older broker detail screen shows: the broker, null until it is loaded. */
data class BrokerDetailState(val broker: ServerConfig?)
