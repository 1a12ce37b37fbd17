/*
 * Connects the client's session when reconnect is true and disconnects it otherwise, returning
 * that call's result unchanged.
 */
package app.broker2

class StatusFetchJob(
    private val controller: BrokerClientController,
    private val clientId: Long,
    private val reconnect: Boolean,
) {
    suspend fun invokeSuspend(): Result<Unit> {
        val mgr = controller.mqttClientManager
        val connection = mgr.getSession(clientId)
        val result = if (reconnect) connection.connect2() else connection.disconnect2()
        return result
    }
}
