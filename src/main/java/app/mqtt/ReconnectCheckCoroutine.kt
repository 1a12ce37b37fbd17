/*
 * Disconnects only when the broker enables autoConnect and the connection is in NoFilterState; any
 * other state or setting leaves it untouched.
 */
package app.mqtt

import app.connection.NoFilterState
import kotlinx.coroutines.CoroutineScope

class ReconnectCheckCoroutine(private val handler: MqttConnection) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (handler.brokerConfig.autoConnect && handler.currentStateOfConnect is NoFilterState) {
            handler.disconnect()
        }
    }
}
