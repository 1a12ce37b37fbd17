package usecase

import app.connection.ServerConfig

/** Reads one broker of the older widget list's filter. */
interface BrokerRepository {
    suspend fun getBroker(id: Long): ServerConfig
}
