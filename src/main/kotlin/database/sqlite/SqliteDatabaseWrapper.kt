/*
 * Gives SupportSQLiteDatabase a second name; both are one type.
 */
package database.sqlite

import androidx.sqlite.db.SupportSQLiteDatabase

typealias SqliteDatabaseWrapper = SupportSQLiteDatabase
