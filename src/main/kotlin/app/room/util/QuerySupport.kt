package app.room.util

import android.database.Cursor
import androidx.room.RoomSQLiteQuery

/** RoomSQLiteQuery.acquire and CursorUtil.getColumnIndex under the names the scene DAO calls. */
object QuerySupport {
    fun acquire(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)

    fun findColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
