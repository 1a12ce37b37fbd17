/*
 * Delegates all statement calls to the wrapped statement and adds Float binding.
 */
package sql

import androidx.sqlite.db.SupportSQLiteStatement

/** The SupportSQLiteStatement NotificationStatement binds. */
class SqlStatement(statement: SupportSQLiteStatement) : SupportSQLiteStatement by statement {
    /**
     * Statements bind reals only as Double.
     */
    fun bindReal(index: Int, value: Float) = bindDouble(index, value.toDouble())
}
