package tasks

import app.data.dao.WidgetRelationsLoader
import app.room.runDelete
import java.util.concurrent.Callable

/** A DAO task on one row id; kind 1 deletes the widget (its properties go with it by the foreign key). */
class IdTask(private val kind: Int, private val id: Long, private val dao: Any) : Callable<Any> {
    override fun call(): Any = when (kind) {
        1 -> (dao as WidgetRelationsLoader).database.runDelete("DELETE FROM widget WHERE id = ?", listOf(id))
        else -> throw IllegalArgumentException("No task of kind $kind")
    }
}
