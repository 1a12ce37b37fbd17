/*
 * Converts every ServerConfig in the list to a cache entry and inserts them all in a single DAO
 * call.
 */
package app.storage

import app.connection.ServerConfig
import app.core.toCacheEntry

class InsertBrokersContinuation internal constructor(
    private val repository: BrokerRepository,
    private val brokers: ArrayList<ServerConfig>
) {
    suspend operator fun invoke() {
        repository.brokerDao.insert(brokers.map {
            it.toCacheEntry()
        })
    }
}
