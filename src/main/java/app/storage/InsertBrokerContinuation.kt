/*
 * Converts one ServerConfig to its cache entry form and inserts it through the broker DAO.
 */
package app.storage

import app.connection.ServerConfig
import app.core.toCacheEntry

class InsertBrokerContinuation internal constructor(
    private val repository: BrokerRepository,
    private val broker: ServerConfig
) {
    suspend operator fun invoke() {
        repository.brokerDao.insert(broker.toCacheEntry())
    }
}
