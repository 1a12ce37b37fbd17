package broker

import app.connection.ServerConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** One broker as the older detail screen watches it, from the app's broker repository. */
class BrokerInfoRepository(private val repository: app.storage.BrokerRepository) {
    fun observeBroker(id: Long): Flow<ServerConfig?> =
        repository.observeBrokers().map { brokers -> brokers.firstOrNull { it.id == id } }
}
