package app.data.dao

import app.data.entity.WidgetGroup

/** The repositories' name for the DAO of `widget_group`. */
typealias GroupOfWidgetDao = DaoSet

/** Upserts the group (WriteCallable kind 0); returns the new row id, or -1 when it updated a row. */
suspend fun GroupOfWidgetDao.insert(group: WidgetGroup): Long = runDatabaseTask(database, WriteCallable(this, group, 0))

/** Writes the changed group over its row (the same upsert). */
suspend fun GroupOfWidgetDao.update(group: WidgetGroup) {
    runDatabaseTask<Long>(database, WriteCallable(this, group, 0))
}
