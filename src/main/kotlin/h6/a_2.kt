package h6


/** Room's DBUtil: [A] is foreignKeyCheck, [Q] is query (no cancellation signal). */
object a_2 {
    @JvmStatic
    fun A(db: q2.b_2, tableName: String) = androidx.room.util.foreignKeyCheck(db.db, tableName)

    @JvmStatic
    fun Q(db: androidx.room.RoomDatabase, query: androidx.sqlite.db.SupportSQLiteQuery, maybeCopy: Boolean): android.database.Cursor =
        androidx.room.util.query(db, query, maybeCopy, null)
}
