package broker

import app.connection.ServerConfig
import state.BrokerDetailState

/** Turns a stored broker into the older detail screen's state. */
class BrokerMapper {
    fun toDetailState(broker: ServerConfig?): BrokerDetailState = BrokerDetailState(broker)
}
