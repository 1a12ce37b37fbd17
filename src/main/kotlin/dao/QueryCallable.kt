/*
 * Runs a widget query, reads each row into a WidgetDB, then either wraps every row or only the
 * first, depending on kind.
 */
package dao

import androidx.room.RoomSQLiteQuery
import app.data.dao.WidgetRelationsLoader
import app.data.relation.DivContainer
import app.storage.WidgetWithProperties
import app.storage.findGroup
import app.util.collections.LongSparseArray2
import app.widget.entity2.WidgetDB
import app.widget.item.WidgetPropertyItem
import java.util.concurrent.Callable

/**
 * The widget DAO's queries on `widget` rows, picked by kind: 3 gives every row with its properties and
 * group (a [DivContainer]), 4 the first row with its properties (a [WidgetWithProperties], null when there is none).
 */
class QueryCallable(private val dao: WidgetRelationsLoader, private val query: RoomSQLiteQuery, private val kind: Int) :
    Callable<Any?> {
    override fun call(): Any? {
        // use closes the cursor once the rows are read, so the property and group lookups that
        // follow never run over an open cursor.
        val widgets = androidx.room.util.query(dao.database, query, false, null).use { c ->
            fun column(name: String) = androidx.room.util.getColumnIndexOrThrow(c, name)
            val rows = ArrayList<WidgetDB>()
            while (c.moveToNext()) {
                // A nonzero is_active counts as active; for example, 1 means active and 0 means
                // inactive.
                rows.add(WidgetDB(c.getLong(column("id")), c.getLong(column("group_id")), c.getString(column("name")),
                    c.getInt(column("is_active")) != 0, c.getInt(column("position"))))
            }
            rows
        }
        return when (kind) {
            // Looks up each widget's group by its groupId; a missing group makes the !! throw.
            3 -> widgets.map { DivContainer(withProperties(it), dao.findGroup(it.groupId)!!) }
            // Rows after the first are read but not used.
            4 -> widgets.firstOrNull()?.let { withProperties(it) }
            else -> throw IllegalArgumentException("No query of kind $kind")
        }
    }

    private fun withProperties(widget: WidgetDB): WidgetWithProperties {
        // Starts with an empty list under the widget's id, so fillWidgetProperties has a slot for
        // this widget; the list is read back under that same id.
        val properties = LongSparseArray2<ArrayList<WidgetPropertyItem>>().apply { put(widget.id, ArrayList()) }
        dao.fillWidgetProperties(properties)
        return WidgetWithProperties(widget, properties.get(widget.id)!!)
    }
}
