/*
 * Exposes per-client broker state as flows and sends connect or disconnect requests, each time
 * looking the session up by id through mqttClientManager.getSession. statusFlow pairs
 * PeriodicEmitter ticks with CollectFlowJob. combineWidgetStatuses merges the state flows of up to
 * five sessions for a scene. publishEnabled hands its flag to StatusFetchJob.
 */
package app.broker2

import app.broker3.BrokerSessionManager
import app.model.ClientStatus
import scene.model.Scene
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext

class BrokerClientController(val mqttClientManager: BrokerSessionManager) {
    /** The form the view-model factory builds it in; the kind selects nothing here. */
    constructor(mqttClientManager: BrokerSessionManager, kind: Int) : this(mqttClientManager)


    // Every tick restarts collection of the client's message flow
    @OptIn(ExperimentalCoroutinesApi::class)
    fun statusFlow(clientId: Long): Flow<Any?> = flow<Unit> {
        PeriodicEmitter().invokeSuspend(this)
    }.transformLatest<Unit, Any?> {
        CollectFlowJob(this@BrokerClientController, clientId).invokeSuspend(this, it)
    }

    /**
     * Returns the session's state flow itself without collecting it, so the caller decides when to
     * observe it.
     */
    suspend fun fetchClientStatus(clientId: Long): Any {
        val mqttClient = mqttClientManager.getSession(clientId)
        return mqttClient.stateSnapshot
    }

    suspend fun combineWidgetStatuses(scene: Scene): Any {
        // A session is looked up for every action, even though only the first five state flows are
        // kept.
        val flows = scene.actions.map { action ->
            val id = action.widgetProperty.broker.id
            val mqttClient = mqttClientManager.getSession(id)
            mqttClient.stateSnapshot
        }.take(5)

        // Missing slots fall back to a flow of the idle status
        val f1 = flows.getOrNull(0) ?: flowOf(ClientStatus.IDLE)
        val f2 = flows.getOrNull(1) ?: flowOf(ClientStatus.IDLE)
        val f3 = flows.getOrNull(2) ?: flowOf(ClientStatus.IDLE)
        val f4 = flows.getOrNull(3) ?: flowOf(ClientStatus.IDLE)
        val f5 = flows.getOrNull(4) ?: flowOf(ClientStatus.IDLE)

        // Once every source has emitted, this emits a five-element list each time any source
        // changes; with two actions the result looks like [s1, s2, IDLE, IDLE, IDLE].
        return combine(f1, f2, f3, f4, f5) { s1, s2, s3, s4, s5 -> listOf(s1, s2, s3, s4, s5) }
    }

    @JvmName("publishEnabled")
    suspend fun publishEnabled(
        clientId: Long,
        enabled: Boolean
    ): Result<Unit> {
        // True connects the session and false disconnects it, with the work run on the IO
        // dispatcher.
        return withContext(Dispatchers.IO) {
            StatusFetchJob(this@BrokerClientController, clientId, enabled).invokeSuspend()
        }
    }
}
