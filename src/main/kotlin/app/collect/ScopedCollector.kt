package app.collect

import app.mqtt.MqttConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Takes the broker sessions of each emitted list and, in the scope, connects each (kind 1) or
 * reconnects each (kind 2).
 */
class ScopedCollector(private val scope: CoroutineScope, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (value as List<*>).filterIsInstance<MqttConnection>().forEach { session ->
            scope.launch {
                if (kind == 1) session.connect() else session.reconnect()
            }
        }
    }
}
