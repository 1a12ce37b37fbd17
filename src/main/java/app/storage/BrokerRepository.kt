/*
 * Exposes stored broker rows as a stream of ServerConfig lists, converting each row on every
 * emission, and holds an IO dispatcher for callers running database work.
 */
package app.storage

import app.connection.ServerConfig
import app.data.dao.BrokerDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class BrokerRepository(
    @JvmField val brokerDao: BrokerDao
) {

    val dispatcher = Dispatchers.IO
    /** The same dispatcher, under the name that BrokerSyncer reads. */
    val context get() = dispatcher

    fun observeBrokers(): Flow<List<ServerConfig>> {
        return brokerDao.observeBrokers()
            .map { list -> list.map { it.toDomain() } }
    }
}
