package app.room.util

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

/** Room's DBUtil.query (copies the rows into a MatrixCursor when maybeCopy is set). */
object AppUtilsKt {
    @JvmStatic
    fun queryAsMatrixCursor(database: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean): Cursor =
        androidx.room.util.query(database, query, maybeCopy, null)
}
