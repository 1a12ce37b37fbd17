/*
 * Records one connection state event in two inserts: first a state row, then a broker record that
 * points to the new state row's id. Both inserts run inside runCatching, so any exception is
 * logged and returned as a failed Result instead of being thrown.
 */
package app.storage

import app.model.StateOfConnect
import app.logging.AppLogger
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.broker3.Direction
import app.data.entity.BrokerRecord
import java.util.Date

internal class StateOfConnectInserter(
    private val stateOfConnect: StateOfConnect,
    private val repository: ConnectionRepository
) {
    /**
     * On success the Result holds the value returned by the second insert (the broker record), not
     * the id of the state row.
     */
    suspend fun insert(): Result<Long> {
        AppLogger.logger.info("insert(entity=$stateOfConnect)")
        return runCatching {
            val stateOfConnectDao = repository.stateOfConnectDao
            // The event is stamped with the current wall-clock time in milliseconds since the
            // epoch, not with a time taken from stateOfConnect.
            val timeOfData = Date().time
            val stateOfConnectEntity = StateOfConnectEntity(
                0L,
                stateOfConnect.brokerId,
                stateOfConnect.processing,
                stateOfConnect.isConnected,
                timeOfData,
                stateOfConnect.cause
            )
            // The id returned here is what the broker record stores, so this insert must finish
            // before the record is built.
            val insertedId: Long = runDatabaseTask(stateOfConnectDao.database, DaoTask(stateOfConnectDao, 7, stateOfConnectEntity))
            // Apart from that id and the broker id, the record holds zeros and empty strings and
            // is marked as Direction.RECEIVED.
            val brokerEntryEntity = BrokerRecord(
                0L, 0L,
                insertedId,
                "",
                "",
                Direction.RECEIVED,
                0L,
                0L,
                stateOfConnect.brokerId,
                0L
            )
            val widgetDataDao = repository.dataOfWidgetDao
            runDatabaseTask<Long>(widgetDataDao.database, DaoTask(widgetDataDao, 1, brokerEntryEntity))
        }.onFailure { e -> AppLogger.logger.error(e) }
    }
}
