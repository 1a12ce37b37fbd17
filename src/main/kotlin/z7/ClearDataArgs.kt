package z7

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.broker3.Direction
import app.storage.WidgetDataRepository
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow
import terminal.TerminalItem

/**
 * The terminal log: the rows of data_of_widget, newest first, at most [limit] of them. A row that
 * points at a state_of_connect row is its broker's connection state, timed by that row. The list
 * follows the tables.
 */
class ClearDataArgs(private val repository: WidgetDataRepository, private val limit: Int = 500) {
    operator fun invoke(): Flow<List<TerminalItem>> {
        val database = repository.dataOfWidgetDao.database
        val query = SimpleSQLiteQuery(
            "SELECT d.id, d.raw_topic, d.data, d.type_sub, " +
                "CASE WHEN s.id IS NULL THEN d.time ELSE s.time END AS t, s.id, b.name, s.is_connected, s.processing, s.cause " +
                "FROM data_of_widget AS d LEFT JOIN state_of_connect AS s ON s.id = d.state_of_connect_id AND d.state_of_connect_id != ? " +
                "LEFT JOIN broker AS b ON b.id = d.broker_id ORDER BY t DESC, d.id DESC LIMIT ?",
            arrayOf<Any>(0, limit)
        )
        return CoroutinesRoom.createFlow(database, false, arrayOf("data_of_widget", "state_of_connect", "broker"), Callable {
            database.query(query).use { c ->
                List(c.count) {
                    c.moveToNext()
                    val status = if (c.isNull(5)) null else
                        TerminalItem.Status(c.getString(6).orEmpty(), c.getInt(7) != 0, c.getInt(8) != 0, c.getString(9))
                    TerminalItem(c.getLong(0), c.getString(1).orEmpty(), c.getString(2), Direction.valueOf(c.getString(3)), c.getLong(4), status)
                }
            }
        })
    }
}
