package app.core

import app.connection.ServerConfig
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.getById

/** Loads a stored broker for the editor and writes the edited one back. */
class UpdateBrokerUseCase(private val repository: BrokerRepository) {
    suspend fun invoke(brokerId: Long): ServerConfig =
        repository.getById(brokerId) ?: throw NoSuchElementException("no broker $brokerId")

    /** The row with the config's id is replaced by the config. */
    suspend fun update(config: ServerConfig) {
        BrokerInserter(repository, config).insert()
    }
}
