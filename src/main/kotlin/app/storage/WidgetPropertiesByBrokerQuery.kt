package app.storage

import androidx.room.CoroutinesRoom
import app.data.dao.WidgetDao
import app.util.collections.LongSparseArray2
import app.widget.item.WidgetPropertyItem
import java.util.concurrent.Callable

/** The broker's active properties (`broker_id`), each with its brokers, topics and notification conditions. */
suspend fun WidgetDao.findActiveWidgetPropertiesByBrokerId(brokerId: Long): List<WidgetPropertyItem> =
    CoroutinesRoom.execute(database, false, Callable {
        val widgetIds = database.query("SELECT DISTINCT widget_id FROM widget_property WHERE is_active = 1 AND broker_id = ?",
            arrayOf(brokerId)).use { c -> List(c.count) { c.moveToPosition(it); c.getLong(0) } }
        val properties = LongSparseArray2<ArrayList<WidgetPropertyItem>>().apply { widgetIds.forEach { put(it, ArrayList()) } }
        database.brokerDao().fillWidgetProperties(properties)
        widgetIds.flatMap { properties.get(it).orEmpty() }.filter { it.property.isActive && it.property.brokerId == brokerId }
    })

/** One property with its relations; like Room for a non-null result, an id with no row throws. */
suspend fun WidgetDao.getById(id: Long): WidgetPropertyItem = CoroutinesRoom.execute(database, false, Callable {
    checkNotNull(findById(id)) { "The query result was empty, but expected a single row for widget property $id" }
})
