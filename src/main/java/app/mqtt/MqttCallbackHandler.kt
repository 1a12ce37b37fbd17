/*
 * Receives Paho client callbacks for one MqttConnection. A lost connection moves it to
 * DisconnectedState and may start a reconnect. Each arriving message is matched against the
 * connection's stored subscriptions and forwarded into its commandChannel as one
 * SubscriptionRecord per match. Matching covers the exact topic, each ancestor level followed by
 * "/#", and "#".
 */
package app.mqtt

import app.logging.AppLogger

import app.broker3.SubscriptionData
import app.broker3.SubscriptionRecord
import app.connection.DisconnectedState
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage

class MqttCallbackHandler(private val connection: MqttConnection) : MqttCallback {

    override fun connectionLost(cause: Throwable?) {
        AppLogger.error(cause, "${connection.brokerConfig.name}  connectionLost")
        // Only the first loss report acts; a repeat while already disconnected neither overwrites
        // the stored error nor starts a second reconnect.
        if (connection.state !is DisconnectedState) {
            connection.state =
                DisconnectedState(cause?.let { MqttConnection.getErrorMessage(it) } ?: "")
            // A reconnect starts only if auto reconnect is on, no reconnectJob exists and the user
            // did not disconnect.
            if (connection.autoReconnect &&
                connection.reconnectJob == null &&
                !connection.userDisconnected
            ) {
                connection.reconnect2()
            }
        }
    }

    override fun messageArrived(topic: String?, message: MqttMessage?) {
        AppLogger.info("messageArrived: topic=${topic}, message=${message}")
        // Messages arriving while reconnecting are dropped, not queued.
        if (connection.reconnecting) {
            AppLogger.warn("mute mode enabled? data skipped!")
            return
        }
        if (topic == null) {
            AppLogger.warn("topic == null, messageArrived skipped!")
            return
        }
        if (message == null) {
            AppLogger.warn("message == null, messageArrived skipped!")
            return
        }
        try {

            var prefix: String = topic
            var subscriptions = ArrayList<SubscriptionData>()

            // This uses plain string equality, so a subscription matches only the exact pattern
            // string it was stored with.
            fun matching(topic: String): List<SubscriptionData> {
                return connection.subscriptions.filter { it.topic == topic }
            }

            subscriptions.addAll(matching(prefix))

            // Walk up the topic levels and collect the multi-level wildcard subscriptions
            while (prefix.isNotEmpty()) {
                // A slash at index 0 cuts to the empty string, which ends the loop; no slash ends
                // it at once.
                val index = prefix.lastIndexOf('/').takeIf { it >= 0 } ?: break
                prefix = prefix.substring(0, index)

                // For "a/b/c" this tries "a/b/#" and "a/#", and for "/a" it tries "/#"; the exact
                // topic was matched above.
                val searchTopic = "$prefix/#"
                subscriptions.addAll(matching(searchTopic))
            }

            subscriptions.addAll(matching("#"))

            // Records go out in match order: the exact topic first, then the deepest "/#" ancestor
            // upward, then "#". trySend does not suspend, and its result is not checked.
            if (subscriptions.isNotEmpty()) for (sub in subscriptions) {
                AppLogger.debug("dataOfSubChannel trySend=${sub}")
                connection.commandChannel.trySend(
                    SubscriptionRecord(
                        sub.topic,
                        topic,
                        message.toString(),
                        connection.brokerConfig.id,
                        sub.widgetPropertyId,
                        sub.subId
                    )
                )
            } else {
                AppLogger.warn("Not found Sub entities for topic=${topic}")
            }
        } catch (e: Exception) {
            // Any exception is logged and swallowed, so it never propagates back into the client's
            // callback.
            AppLogger.ex(e)
        }
    }

    override fun deliveryComplete(token: IMqttDeliveryToken?) {
        AppLogger.verbose("deliveryComplete IMqttDeliveryToken=${token}")
    }
}
