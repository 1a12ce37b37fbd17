package data

import app.broker2.BrokerClientController
import app.broker3.BrokerSessionManager
import app.connection.ConnectedState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** A broker's session as the older onboarding view model uses it: connect, and whether it is connected. */
class ConnectionManager(private val sessions: BrokerSessionManager) {
    fun hasActiveConnection(brokerId: Long): Flow<Boolean> = flow {
        emitAll(sessions.getSession(brokerId).currentState.map { it == ConnectedState })
    }

    /** True connects the broker's session, false disconnects it. */
    suspend fun connect(brokerId: Long, enabled: Boolean): Result<Unit> =
        BrokerClientController(sessions).publishEnabled(brokerId, enabled)
}
