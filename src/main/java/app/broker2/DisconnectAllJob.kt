/*
 * Disconnects every session in a list snapshot, skipping null entries.
 */
package app.broker2

class DisconnectAllJob(
    private val controller: BrokerClientController,
) {
    suspend fun invokeSuspend() {
        controller.mqttClientManager.sessions.values.toList().forEach { it?.disconnect2() }
    }
}
