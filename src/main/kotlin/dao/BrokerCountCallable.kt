package dao

import androidx.room.RoomSQLiteQuery
import app.connection.ServerConfig
import app.data.dao.BrokerDao
import app.storage.toBrokerEntity
import java.util.concurrent.Callable

/** Runs the broker list query: each broker with the number of widgets that use it (column `count`). */
class BrokerCountCallable(
    private val dao: BrokerDao,
    private val query: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<Pair<ServerConfig, Int>>> {
    override fun call(): List<Pair<ServerConfig, Int>> =
        androidx.room.util.query(dao.database, query, false, null).use { cursor ->
            val count = androidx.room.util.getColumnIndexOrThrow(cursor, "count")
            List(cursor.count) { cursor.moveToNext(); cursor.toBrokerEntity().toDomain() to cursor.getInt(count) }
        }

    protected fun finalize() = query.release()
}
