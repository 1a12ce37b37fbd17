/*
 * Publishes one message through the connection's service-side client, using a bundle whose
 * callback action is "send". On success the returned delivery token is recorded against its topic,
 * message and activity token. When not connected, the bundle carries "not connected" and is
 * reported with ERROR status; a publish exception goes to candidate.h together with the bundle.
 */
package app.mqtt

import app.logging.AppLogger

import android.os.Bundle
import info.mqtt.android.service.MqttService
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttMessage

internal fun MqttConnection.sendMessageCoroutine(topic: String, message: MqttMessage) {
    val client = mqttClient
    val token: T9.q_2 = T9.l_2(client)
    val activityToken = client.l(token)
    val service: MqttService = client.h!!
    val clientHandle = client.i!!
    val candidate = service.d(clientHandle)

    val bundle = Bundle()
    bundle.putString(".callbackAction", "send")
    bundle.putString(".activityToken", activityToken)
    bundle.putString(".invocationContext", null)

    var inProgressToken: IMqttDeliveryToken? = null
    // Publish only while the underlying client is connected
    if (candidate.m?.e?.h() == true) {
        val listener = J.u_2(9, candidate, bundle, false)
        try {
            inProgressToken = candidate.m!!.c(
                topic, message, listener
            )
            val deliveryToken = inProgressToken as vb.j?
            synchronized(candidate) {
                candidate.f.put(deliveryToken, topic)
                candidate.g.put(deliveryToken, message)
                candidate.h.put(deliveryToken, activityToken)
            }
        } catch (e: Exception) {
            candidate.h(bundle, e)
        }
    } else {
        run {
            AppLogger.verbose("Client is not connected, so not sending message")
            bundle.putString(".errorMessage", "not connected")
            candidate.a.a(candidate.e, T9.t_2.ERROR, bundle)
        }
    }
    // This stays null if the client was not connected or if publishing threw.
    token.c = inProgressToken
    token.e(1000L)
}
