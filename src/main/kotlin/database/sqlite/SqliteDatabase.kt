package database.sqlite

/** The SupportSQLiteDatabase that migrations receive. */
typealias SqliteDatabase = androidx.sqlite.db.SupportSQLiteDatabase
