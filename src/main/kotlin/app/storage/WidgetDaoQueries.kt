/*
 * Loads one widget row and its property items inside a Room read transaction. It returns null when
 * no widget has the id, and otherwise wraps the row with its properties in a WidgetWithProperties.
 */
package app.storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.WidgetRelationsLoader
import app.util.collections.LongSparseArray2
import app.widget.entity2.WidgetDB
import app.widget.item.WidgetPropertyItem
import java.util.concurrent.Callable

/** The widget DAO's query for one widget with its properties (`SELECT * FROM widget WHERE id = ?`). */
suspend fun WidgetRelationsLoader.getWidgetById(id: Long): WidgetWithProperties? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE id = ?", 1)
    query.bindLong(1, id)
    // The true flag runs the read in a transaction, so the widget row and its property rows come
    // from one consistent state.
    return CoroutinesRoom.execute(database, true, Callable {
        try {
            val widget = androidx.room.util.query(database, query, false, null).use { c ->
                fun column(name: String) = androidx.room.util.getColumnIndexOrThrow(c, name)
                // With no row, null leaves use, the elvis returns null from the callable, and
                // finally still releases the query.
                if (!c.moveToFirst()) return@use null
                WidgetDB(c.getLong(column("id")), c.getLong(column("group_id")), c.getString(column("name")),
                    c.getInt(column("is_active")) != 0, c.getInt(column("position")))
            } ?: return@Callable null
            // Seeded with the id and an empty list so fillWidgetProperties fills that key. The !!
            // below relies on this seed, and a widget without properties gets an empty list.
            val properties = LongSparseArray2<ArrayList<WidgetPropertyItem>>().apply { put(id, ArrayList()) }
            fillWidgetProperties(properties)
            WidgetWithProperties(widget, properties.get(id)!!)
        } finally {
            query.release()
        }
    })
}
