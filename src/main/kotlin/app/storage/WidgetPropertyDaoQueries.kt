package app.storage

import androidx.room.CoroutinesRoom
import app.data.dao.DaoTask
import app.data.dao.WidgetDao
import app.data.dao.runDatabaseTask
import app.room.runDelete
import app.util.collections.LongSparseArray2
import app.widget.entity2.WidgetPropertyDB
import app.widget.item.WidgetPropertyItem
import app.widget.property.WidgetProperty2
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** One widget_property row with its brokers, topics and notification conditions, as the widget DAO fills them. */
fun WidgetDao.findById(id: Long): WidgetPropertyItem? {
    val widgetId = database.query("SELECT widget_id FROM widget_property WHERE id = ?", arrayOf(id)).use { c ->
        if (c.moveToFirst()) c.getLong(0) else null
    } ?: return null
    val properties = LongSparseArray2<ArrayList<WidgetPropertyItem>>().apply { put(widgetId, ArrayList()) }
    database.brokerDao().fillWidgetProperties(properties)
    return properties.get(widgetId)?.firstOrNull { it.property.id == id }
}

/** The property as its model of its type; null when there is none. */
suspend fun WidgetDao.getWidgetPropertyById(id: Long): WidgetProperty2? =
    CoroutinesRoom.execute(database, false, Callable { findById(id)?.toModel() })

/** The property again on each change of its rows or of the rows it joins. */
fun WidgetDao.getWidgetProperty(id: Long): Flow<WidgetPropertyItem?> = CoroutinesRoom.createFlow(database, false,
    arrayOf("broker", "sub", "notification_execution_conditions", "notification_by_action", "notification_by_blink",
        "notification_by_event", "notification_by_sound", "widget_property"), Callable { findById(id) })

/** Inserts the row, or updates it when its id exists (DaoTask kind 10); returns its id. */
suspend fun WidgetDao.upsertWidgetProperty(property: WidgetPropertyDB): Long =
    runDatabaseTask(database, DaoTask(this, 10, property))

suspend fun WidgetDao.deleteById(id: Long) {
    CoroutinesRoom.execute(database, true, Callable { database.runDelete("DELETE FROM widget_property WHERE id = ?", listOf(id)) })
}

/** The JSON paths of active properties that match the pattern (`LIKE`), from the given column. */
private suspend fun WidgetDao.findActivePaths(column: String, pattern: String): List<String> =
    CoroutinesRoom.execute(database, false, Callable {
        database.query("SELECT $column FROM widget_property WHERE is_active = 1 AND $column LIKE ?", arrayOf(pattern)).use { c ->
            List(c.count) { c.moveToPosition(it); c.getString(0) }
        }
    })

suspend fun WidgetDao.findActiveInJsonPathsByKeyword(pattern: String) = findActivePaths("in_json_path", pattern)

suspend fun WidgetDao.findActiveTimeJsonPathsByKeyword(pattern: String) = findActivePaths("time_json_path", pattern)
