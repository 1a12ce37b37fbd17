package app.storage

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import app.data.dao.ActionWriteCallable
import app.data.dao.WidgetRelationsLoader
import app.layout.util.LayoutHelpers
import app.widget.model.WidgetModel
import database.RoomCalls
import kotlinx.coroutines.flow.Flow
import tasks.IdTask
import java.util.concurrent.Callable

/** Room's RoomSQLiteQuery.acquire, with the argument count first. */
fun LayoutHelpers.acquireQuery(argumentCount: Int, query: String): RoomSQLiteQuery = acquireStatement(argumentCount, query)

/** Room's CoroutinesRoom.execute with a cancellation signal. */
suspend fun RoomCalls.query(database: RoomDatabase, inTransaction: Boolean, signal: CancellationSignal, callable: Callable<*>): Any? =
    CoroutinesRoom.execute(database, inTransaction, signal, callable)

/** Room's CoroutinesRoom.createFlow: the callable again on each change of the tables. */
fun RoomCalls.createFlow(database: RoomDatabase, inTransaction: Boolean, tables: Array<String>, callable: Callable<*>): Flow<Any?> =
    CoroutinesRoom.createFlow(database, inTransaction, tables, callable)

/** The widget with its properties (each with its brokers, topics and notification conditions); null when there is none. */
suspend fun WidgetRepository.byId(id: Long): WidgetModel? = widgetDao.getWidgetById(id)?.let { widget ->
    widget.toModel(CoroutinesRoom.execute(widgetDao.database, false, Callable { widgetDao.findGroup(widget.widget.groupId)!! }))
}

/** Inserts the widget, or updates it when its id exists (ActionWriteCallable kind 0); returns its id. */
suspend fun WidgetRepository.save(widget: WidgetModel): Long =
    RoomCalls.execute(widgetDao.database, ActionWriteCallable(widgetDao, widget.toEntity(), 0))

/** Updates the widget's row (EntityUpdater: ActionWriteCallable kind 1). */
suspend fun WidgetRepository.update(widget: WidgetModel) = EntityUpdater(widget, this)()

/** Deletes the widget; its properties go with it by the foreign key. */
suspend fun WidgetRepository.delete(id: Long) = WidgetRemover(id, this).invoke()

/** How many widgets have this name. */
suspend fun WidgetRelationsLoader.countByName(name: String): Int = CoroutinesRoom.execute(database, false, Callable {
    database.query("SELECT COUNT(*) FROM widget WHERE name = ?", arrayOf(name)).use { c: Cursor ->
        if (c.moveToFirst()) c.getInt(0) else 0
    }
})

suspend fun WidgetRepository.widgetCountByName(name: String): Int = countByName(name)
