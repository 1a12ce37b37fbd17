/*
 * Lets a subclass bind rows through a BindableStatement: the SupportSQLiteStatement overload wraps
 * each statement Room hands over and forwards it.
 */
package app.room

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import database.sqlite.BindableStatement

/** Room's EntityDeletionOrUpdateAdapter as the data_of_widget adapter extends it. */
abstract class EntityUpdateAdapter(database: RoomDatabase) : RoomAdapter(database) {
    abstract fun bind(statement: BindableStatement, value: Any?)

    override fun bind(statement: SupportSQLiteStatement, entity: Any?) = bind(BindableStatement(statement), entity)
}
