package app.data.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * Runs a DAO's Room query; kind picks how its rows are read. Kind 2: each broker's id with its
 * widget count (the "count" column).
 */
class DaoQueryCallable(
    private val dao: BrokerDao,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<Pair<Long, Int>>> {
    override fun call(): List<Pair<Long, Int>> = query(dao.database, statement, false, null).use { cursor ->
        val id = cursor.getColumnIndexOrThrow("id")
        val count = cursor.getColumnIndexOrThrow("count")
        List(cursor.count) { cursor.moveToNext(); cursor.getLong(id) to cursor.getInt(count) }
    }

    protected fun finalize() = statement.release()
}
