/*
 * Does one piece of database work for a Callable runner, chosen by kind. Kind 2 runs the given
 * query and reads each row. Any other kind inserts the given groups into widget_group with one
 * compiled statement inside a single transaction.
 */
package m3

import app.data.dao.WidgetDao2
import app.data.entity.WidgetGroup
import app.model.WidgetPropertyLightData
import androidx.room.RoomSQLiteQuery
import androidx.room.util.query
import java.util.concurrent.Callable

/**
 * The database work TaskHandler hands to Room, picked by kind: 2 reads the chart rows of
 * [arg] (a RoomSQLiteQuery over data_of_widget), 3 writes the groups in [arg] to widget_group.
 */
class e_2(private val dao: WidgetDao2, private val kind: Int, private val arg: Any?) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        2 -> {
            val query = arg as RoomSQLiteQuery
            query(dao.database, query, false, null).use { cursor ->
                val rows = ArrayList<WidgetPropertyLightData>(cursor.count)
                while (cursor.moveToNext()) {
                    // A null text in column 0 becomes an empty string; column 1 is read as a long.
                    rows.add(WidgetPropertyLightData(cursor.getString(0) ?: "", cursor.getLong(1)))
                }
                rows
            }
        }
        else -> {
            @Suppress("UNCHECKED_CAST")
            val groups = arg as List<WidgetGroup>
            val statement = dao.database.compileStatement(
                "INSERT INTO `widget_group` (`id`,`name`,`position`) VALUES (?,?,?)"
            )
            // The statement is rebound for each group, and a failing insert rolls back the earlier
            // inserts of the same call.
            statement.use { dao.database.runInTransaction {
                for (group in groups) {
                    statement.bindLong(1, group.id)
                    statement.bindString(2, group.name)
                    statement.bindLong(3, group.position.toLong())
                    statement.executeInsert()
                }
            } }
            Unit
        }
    }
}
