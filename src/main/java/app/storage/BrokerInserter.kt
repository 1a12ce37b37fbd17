/*
 * Turns the held ServerConfig into a cache entry and writes it through the broker DAO's database
 * in one database task, returning that task's result.
 */
package app.storage

import app.data.dao.DaoWriteTask
import app.data.dao.runDatabaseTask
import app.connection.ServerConfig
import app.core.toCacheEntry

internal class BrokerInserter(
    private val repository: BrokerRepository,
    private val brokerData: ServerConfig
) {
    suspend fun insert(): Any? {
        val brokerDao = repository.brokerDao
        val brokerEntity = brokerData.toCacheEntry()
        return runDatabaseTask(brokerDao.database, DaoWriteTask(brokerDao, brokerEntity, 0))
    }
}
