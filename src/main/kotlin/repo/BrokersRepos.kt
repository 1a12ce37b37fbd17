package repo

import app.connection.ServerConfig
import app.storage.BrokerRepository
import app.storage.deleteBrokers
import kotlinx.coroutines.flow.Flow

/** The stored brokers as the older broker list watches them. */
class BrokersObserver(private val repository: BrokerRepository) {
    fun observe(): Flow<List<ServerConfig>> = repository.observeBrokers()
}

/** Removes brokers for the older broker list. */
class BrokersRepo(private val repository: BrokerRepository) {
    suspend fun remove(ids: List<Long>) = repository.deleteBrokers(ids.toTypedArray())
}

/** The brokers' sessions, as the older broker list reaches them. */
class ConnectionsRepo(val connections: data.ConnectionManager)
