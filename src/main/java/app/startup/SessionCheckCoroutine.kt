/*
 * Reconnects the MQTT connection only when autoConnect is configured and the state is
 * DisconnectedState. With any other state, or with autoConnect off, it does nothing.
 */
package app.startup

import app.connection.DisconnectedState
import app.mqtt.MqttConnection
import kotlinx.coroutines.CoroutineScope

class SessionCheckCoroutine(
    private val stateHolder: MqttConnection,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (stateHolder.brokerConfig.autoConnect) {
            if (stateHolder.state is DisconnectedState) {
                stateHolder.reconnect()
            }
        }
    }
}
