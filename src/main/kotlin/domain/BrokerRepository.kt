package domain

import app.connection.ServerConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The brokers as the older connect step watches them, from the app's broker repository. */
class BrokerRepository(private val repository: app.storage.BrokerRepository) {
    fun observeBroker(id: Long): Flow<ServerConfig?> =
        repository.observeBrokers().map { brokers -> brokers.firstOrNull { it.id == id } }

    /** The broker added last (the highest id), whose address the connect step offers. */
    fun observeLatestConnectAddress(): Flow<ServerConfig?> =
        repository.observeBrokers().map { brokers -> brokers.maxByOrNull { it.id } }
}
