/*
 * Loads a broker's ServerConfig by running the BrokerGetById block on the repository's context,
 * then attaches a connection-state flow to it before returning it.
 */
package app.sync

import app.broker2.BrokerClientController
import app.connection.ConnectionStatus
import app.connection.DisconnectedState
import app.connection.ServerConfig
import app.storage.BrokerGetById
import app.storage.BrokerRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

class BrokerSyncer(
    private val brokerRepo: BrokerRepository,
    private val syncer: BrokerClientController,
) {
    suspend fun syncBroker(brokerId: Long): ServerConfig {
        val broker: ServerConfig = withContext(brokerRepo.context, BrokerGetById(brokerRepo, brokerId, null) as suspend CoroutineScope.() -> ServerConfig)
        // Id 0 gets a new flow that starts at DisconnectedState(null) and never asks the
        // controller; any other id shares the controller's status flow for that id.
        val state = if (brokerId == 0L) {
            MutableStateFlow<ConnectionStatus>(DisconnectedState(null))
        } else {
            @Suppress("UNCHECKED_CAST") (syncer.fetchClientStatus(brokerId) as MutableStateFlow<ConnectionStatus>)
        }
        broker.connectionState = state
        return broker
    }
}
