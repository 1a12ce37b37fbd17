package tasks

import app.data.dao.WidgetRelationsLoader
import java.util.concurrent.Callable

/** A DAO task on one row id; kind 1 deletes the widget (its properties go with it by the foreign key). */
class IdTask(private val kind: Int, private val id: Long, private val dao: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        1 -> {
            val database = (dao as WidgetRelationsLoader).database
            val statement = database.compileStatement("DELETE FROM widget WHERE id = ?")
            statement.bindLong(1, id)
            database.beginTransaction()
            try {
                statement.executeUpdateDelete().also { database.setTransactionSuccessful() }
            } finally {
                database.endTransaction()
            }
        }
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
