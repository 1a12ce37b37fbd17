package support

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

/** The app's base of AppDatabase: Room's RoomDatabase. */
abstract class SupportDatabase : RoomDatabase() {
    /** Deletes every row of the app's tables in one transaction. */
    override fun clearAllTables() {
        val db = openHelper.writableDatabase
        db.execSQL("PRAGMA defer_foreign_keys = TRUE")
        db.beginTransaction()
        try {
            val tables = db.query("SELECT name FROM sqlite_master WHERE type = 'table' AND name NOT LIKE 'sqlite_%' " +
                "AND name NOT IN ('room_master_table', 'android_metadata')").use { c ->
                List(c.count) { c.moveToNext(); c.getString(0) }
            }
            for (table in tables) db.execSQL("DELETE FROM `$table`")
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    /** What Room's generated delegate does on create: runs the builder's callbacks. */
    fun dispatchCreate(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onCreate(db) }
    }

    /** What Room's generated delegate does on open: keeps the database, starts the tracker, runs the callbacks. */
    fun dispatchOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        mCallbacks?.forEach { it.onOpen(db) }
    }

    fun dispatchDestructiveMigration(db: SupportSQLiteDatabase) {
        mCallbacks?.forEach { it.onDestructiveMigration(db) }
    }
}
