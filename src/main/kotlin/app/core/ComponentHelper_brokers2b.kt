package app.core

import app.mqtt.MqttConnection

/** Drops every subscription the connection holds, one property at a time (SaveContinuation resumes it). */
suspend fun ComponentHelper.unsubscribeAll2(connection: MqttConnection) {
    for (subscription in connection.subscriptions.toList()) connection.unsubscribe(subscription.widgetPropertyId)
}
