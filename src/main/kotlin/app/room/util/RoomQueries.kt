/*
 * Static forwarders to Room's query pool and cursor column lookups, so Java DAO code can call them
 * as plain static methods.
 */
package app.room.util

import android.database.Cursor
import androidx.room.RoomSQLiteQuery

/** RoomSQLiteQuery.acquire and CursorUtil under the names the DAO code calls. */
object RoomQueries {
    /**
     * The argument count comes first here; acquire takes the query first.
     */
    @JvmStatic
    fun sqlStatement(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)

    @JvmStatic
    fun findColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)
}
