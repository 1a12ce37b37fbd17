package app.layout.util

import android.database.Cursor
import androidx.room.RoomSQLiteQuery

/** The Room query helpers that the DAO code calls under this name: RoomSQLiteQuery and CursorUtil. */
object LayoutHelpers {
    @JvmStatic
    fun acquireStatement(argumentCount: Int, query: String): RoomSQLiteQuery = RoomSQLiteQuery.acquire(query, argumentCount)

    @JvmStatic
    fun findColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)

    @JvmStatic
    fun getColumnIndexOrThrow(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(cursor, name)

    /** The string resource [resId] in the given composer's context (stringResource in compiled form). */
    @JvmStatic
    fun getStringResource(resId: Int, composer: androidx.compose.runtime.Composer): String = d3.a_2.H(resId, composer)
}
