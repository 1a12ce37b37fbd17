/*
 * Lets subclasses bind entities to an SqlStatement instead of the raw SupportSQLiteStatement that
 * Room passes in.
 */
package persistence

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.room.RoomAdapter
import sql.SqlStatement

/** Room's entity statement adapter as NotificationStatement extends it. */
abstract class BindingStatement(database: RoomDatabase) : RoomAdapter(database) {
    abstract fun bind(statement: SqlStatement, value: Any?)

    /**
     * Room's bind call is wrapped and forwarded to the abstract bind.
     */
    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = bind(SqlStatement(statement), entity)
}
