package data

import app.connection.ServerConfig
import app.storage.BrokerGetById
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** The brokers as the older onboarding view model reads them: one broker by its id. */
class BrokerRepository(private val repository: app.storage.BrokerRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun getBrokerById(id: Long): Result<ServerConfig> = runCatching {
        withContext(repository.dispatcher, BrokerGetById(repository, id, null) as suspend CoroutineScope.() -> ServerConfig)
    }
}
