/*
 * Waits 10 seconds and then, if still disconnected, tries to connect, repeating while the scope is
 * active, autoReconnect is on and the connection is initialized. Afterwards it cancels the given
 * job and clears reconnectJob, so connectionLost may start a new one.
 */
package app.mqtt

import app.logging.AppLogger

import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.connection.NoFilterState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun MqttConnection.reconnectCoroutine(scope: CoroutineScope, job: Job?) {
    while (scope.isActive && this.autoReconnect && this.initialized) {

        connectionState.m(null, System.currentTimeMillis() + 10_000L)

        AppLogger.debug(" ${brokerConfig.name} " + "delay(" + (10_000L).toString() + ")")
        try {
            // Catching Exception also catches cancellation; the loop condition then sees the scope
            // inactive and stops.
            delay(10_000)
        } catch (e: Exception) {
            AppLogger.debug("Delay interrupted: $e")
        }

        AppLogger.debug(" ${brokerConfig.name} " + "_nextConnectingTimerState.value = null")
        connectionState.l(null)

        if (state is DisconnectedState) {
            state = ConnectedState
            var resultBox = attemptConnect()
            if (resultBox.isFailure) {
                var cause = resultBox.exceptionOrNull()
                AppLogger.info("auto reconnecting ${brokerConfig.name} ${cause}")
                state =
                    DisconnectedState(cause?.let { MqttConnection.getErrorMessage(it) } ?: null)
                // With subscriptions empty, messageArrived forwards nothing until they are set
                // again.
                subscriptions = emptySet()
            } else {
                connectionState.l(null)
                state = NoFilterState
            }
        }
    }
    job?.cancel()
    this.reconnectJob = null
}
