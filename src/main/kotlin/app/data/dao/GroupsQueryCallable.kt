/*
 * Turns the rows of a prepared Room query into GroupWithWidgetCount values; the statement goes
 * back to Room only when this object is finalized.
 */
package app.data.dao

import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import app.model.GroupWithWidgetCount
import app.model2.NamedEntry
import java.util.concurrent.Callable

/** Runs the groups list's Room query (kind 2): each group with its widget count ("countOfWidget"). */
class GroupsQueryCallable(
    private val dao: GroupOfWidgetDao,
    private val statement: RoomSQLiteQuery,
    private val kind: Int,
) : Callable<List<GroupWithWidgetCount>> {
    /**
     * Columns are found by name, so their order in the query doesn't matter; a missing column
     * throws IllegalArgumentException.
     */
    override fun call(): List<GroupWithWidgetCount> = query(dao.database, statement, false, null).use { cursor ->
        val id = cursor.getColumnIndexOrThrow("id")
        val name = cursor.getColumnIndexOrThrow("name")
        val count = cursor.getColumnIndexOrThrow("countOfWidget")
        List(cursor.count) {
            // The cursor starts before the first row, so each element advances it once before
            // reading.
            cursor.moveToNext()
            GroupWithWidgetCount(NamedEntry(cursor.getLong(id), cursor.getString(name)), cursor.getInt(count))
        }
    }

    protected fun finalize() = statement.release()
}
