package dbapi

import androidx.sqlite.db.SupportSQLiteDatabase

/** An open helper of one SQLite database: its write-ahead logging, its writable database, close. */
interface DatabaseOpenHelper {
    fun setWriteAheadLoggingEnabled(enabled: Boolean)

    fun close()

    val writableDatabase: SupportSQLiteDatabase
}
