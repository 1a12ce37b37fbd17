package database.sqlite

import androidx.sqlite.db.SupportSQLiteStatement

/** The SupportSQLiteStatement an update adapter binds. */
class BindableStatement(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement
