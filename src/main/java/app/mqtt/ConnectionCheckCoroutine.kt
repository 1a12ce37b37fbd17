/*
 * Connects only when the broker enables autoConnect and the connection currently reports
 * DisconnectedState; otherwise the call does nothing.
 */
package app.mqtt

import app.connection.DisconnectedState
import kotlinx.coroutines.CoroutineScope

class ConnectionCheckCoroutine(private val handler: MqttConnection) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (handler.brokerConfig.autoConnect && handler.currentStateOfConnect is DisconnectedState) {
            handler.connect()
        }
    }
}
