package app.data.dao

import app.data.entity.WidgetGroup
import java.util.concurrent.Callable

/** The repositories' name for the DAO of `widget_group`. */
typealias GroupOfWidgetDao = DaoSet

/** Upserts the group (WriteCallable kind 0); returns the new row id, or -1 when it updated a row. */
suspend fun GroupOfWidgetDao.insert(group: WidgetGroup): Long = runDatabaseTask(database, WriteCallable(this, group, 0))

/** Writes the changed group over its row (the same upsert); a stored group keeps its position. */
suspend fun GroupOfWidgetDao.update(group: WidgetGroup) {
    runDatabaseTask<Long>(database, Callable {
        val position = database.query("SELECT position FROM widget_group WHERE id = ?", arrayOf<Any>(group.id))
            .use { if (it.moveToFirst()) it.getInt(0) else group.position }
        WriteCallable(this, group.copy(position = position), 0).call()
    })
}
