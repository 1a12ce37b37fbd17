package app.client

import android.content.Context
import java.util.concurrent.CopyOnWriteArrayList
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence

/**
 * The client of one broker, on the Paho mqttv3 asynchronous client. The server address comes with
 * the connect options (serverURIs), so each connect starts a new Paho client and closes the last
 * one. Every callback in callbacks hears the client's events.
 */
class MqttConnectionManager(
    val context: Context,
    val brokerId: Long,
    val clientId: String,
) {
    val callbacks: MutableList<MqttCallback> = CopyOnWriteArrayList()

    @Volatile
    private var client: MqttAsyncClient? = null

    val isConnected: Boolean
        get() = client?.isConnected == true

    private val dispatcher = object : MqttCallbackExtended {
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            callbacks.forEach { (it as? MqttCallbackExtended)?.connectComplete(reconnect, serverURI) }
        }

        override fun connectionLost(cause: Throwable?) = callbacks.forEach { it.connectionLost(cause) }

        override fun messageArrived(topic: String?, message: MqttMessage?) =
            callbacks.forEach { it.messageArrived(topic, message) }

        override fun deliveryComplete(token: IMqttDeliveryToken?) = callbacks.forEach { it.deliveryComplete(token) }
    }

    @Synchronized
    fun connect(options: MqttConnectOptions): IMqttToken {
        close()
        val serverUri = options.serverURIs?.firstOrNull()
            ?: throw MqttException(MqttException.REASON_CODE_SERVER_CONNECT_ERROR.toInt())
        val newClient = MqttAsyncClient(serverUri, clientId, MemoryPersistence())
        newClient.setCallback(dispatcher)
        client = newClient
        return newClient.connect(options)
    }

    /** Once the disconnect has completed, the callbacks hear connectionLost(null), as from the Paho Android client. */
    fun disconnect(): IMqttToken = current().disconnect(null, object : IMqttActionListener {
        override fun onSuccess(asyncActionToken: IMqttToken?) = dispatcher.connectionLost(null)

        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) = Unit
    })

    fun subscribe(topics: Array<String>, qos: IntArray): IMqttToken = current().subscribe(topics, qos)

    fun unsubscribe(topic: String): IMqttToken = current().unsubscribe(topic)

    fun publish(topic: String, message: MqttMessage): IMqttDeliveryToken = current().publish(topic, message)

    private fun current(): MqttAsyncClient =
        client ?: throw MqttException(MqttException.REASON_CODE_CLIENT_NOT_CONNECTED.toInt())

    /**
     * Drops the last Paho client, whether it is connected, still connecting or failed.
     */
    @Synchronized
    fun close() {
        val last = client ?: return
        client = null
        runCatching { last.setCallback(null) }
        runCatching { last.disconnectForcibly(0, 0, false) }
        runCatching { last.close(true) }
    }
}
