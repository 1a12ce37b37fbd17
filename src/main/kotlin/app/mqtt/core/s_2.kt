package app.mqtt.core

import app.connection.ServerConfig
import broker.ui.BrokerUI
import collectors.brokerUI

/** Maps a stored broker into the broker the screens show (an app class, despite its name). */
object s_2 {
    /** The broker's state and last error are the ones bound to it (see bindState). */
    @JvmStatic
    fun k(broker: ServerConfig): BrokerUI = brokerUI(broker, 0, broker.connectionState, broker.lastError)
}
