package app.storage

import app.connection.ServerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/** The broker with this id (BrokerGetById on the repository's dispatcher); null when there is none. */
@Suppress("UNCHECKED_CAST")
suspend fun BrokerRepository.getById(id: Long): ServerConfig? =
    withContext(dispatcher, BrokerGetById(this, id, null) as suspend CoroutineScope.() -> ServerConfig?)

/** The broker with this id, again on each change of `broker`. */
fun BrokerRepository.observeBroker(id: Long): Flow<ServerConfig?> = observeBrokers().map { brokers -> brokers.find { it.id == id } }

/** Deletes the broker (BrokerDeleteByIds); its widgets' properties and states go with it. */
@Suppress("UNCHECKED_CAST")
suspend fun BrokerRepository.remove(id: Long) {
    withContext(dispatcher, BrokerDeleteByIds(this, arrayOf(id), null) as suspend CoroutineScope.() -> Unit)
}
