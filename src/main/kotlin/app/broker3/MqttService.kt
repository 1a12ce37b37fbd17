package app.broker3

/**
 * The MQTT service switch of the start view model, which follows the background subscription
 * work: while that work runs the held sessions are connected, otherwise they are disconnected and
 * dropped.
 */

/** Connects again every session the manager holds. */
suspend fun BrokerSessionManager.startMqttService(foreground: Boolean) {
    for (brokerId in sessions.keys.toList()) reconnect(brokerId)
}

/** Disconnects and drops every session the manager holds. */
suspend fun BrokerSessionManager.stopMqttService() = manualDisconnect()
