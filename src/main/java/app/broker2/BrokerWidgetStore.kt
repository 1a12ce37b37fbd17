/*
 * Reads and rewrites broker rows through the repository's DAO. One method builds a live Room query
 * that pairs a broker with its widget count, and the other renames every stored broker.
 */
package app.broker2

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.core.MappedFlow
import app.data.dao.DaoQueryCallable
import app.storage.BrokerRepository
import app.logging.AppLogger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext
import java.util.UUID

class BrokerWidgetStore(val brokerRepo: BrokerRepository) {
    fun queryBrokerWithWidgetCount(brokerId: Long): Flow<*> {
        return try {
            val dao = brokerRepo.brokerDao
            // COUNT(w.id) skips the nulls the LEFT JOINs produce, so a broker with no widgets
            // reports 0. Filtering on a single id lets the aggregate stand without GROUP BY.
            val sql = """SELECT b.*, COUNT(w.id) as count FROM broker as b
                LEFT JOIN  widget_property AS wp ON b.id = wp.broker_id
                LEFT JOIN  widget AS w ON wp.widget_id = w.id
                WHERE b.id = ?
                """
            val query = RoomSQLiteQuery.acquire(sql, 1)
            query.bindLong(1, brokerId)
            // Room re-runs the query whenever any of these three tables changes.
            val tables = arrayOf("broker", "widget_property", "widget")
            val callable = DaoQueryCallable(dao, query, 2)
            val roomFlow = CoroutinesRoom.createFlow(dao.db, false, tables, callable)
            MappedFlow(roomFlow, 2)
        } catch (e: Throwable) {
            // Any failure while building the query is logged and answered with a flow that
            // completes without emitting.
            AppLogger.e(e)
            emptyFlow<Any?>()
        }
    }

    suspend fun assignDefaultNames() {
        val brokers = withContext(brokerRepo.ioDispatcher) { brokerRepo.brokerDao.getBrokers() }
        // Each name gets five characters from a fresh random UUID, for example
        // android_dashboard_3f9a1, and the rows are then written back through insertBrokers.
        val renamed = brokers.map { broker ->
            broker.copy(
                name =
                    "android_dashboard_${UUID.randomUUID().toString().substring(0, 5)}"
            )
        }
        withContext(brokerRepo.ioDispatcher) { brokerRepo.brokerDao.insertBrokers(renamed) }
    }
}
