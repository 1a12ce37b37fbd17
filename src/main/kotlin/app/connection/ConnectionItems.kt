package app.connection

import app.mqtt.MqttConnection

/** The connections of a list as the list shows them, in the same order. */
class ConnectionItems(val items: List<MqttConnection>) {
    companion object {
        fun from(connections: List<MqttConnection>) = ConnectionItems(connections.toList())
    }
}
