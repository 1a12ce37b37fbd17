package app.widget

import androidx.room.CoroutinesRoom
import app.data.dao.DaoSet
import app.model.GroupWithWidgetCount
import app.model2.NamedEntry
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.Callable

/** The group list's name for the DAO of `widget_group`. */
typealias WidgetGroupDao = DaoSet

/** Observes every group together with the number of widgets in it (the query of GroupsListLoader). */
fun WidgetGroupDao.observeGroupsWithWidgetCount(): Flow<List<GroupWithWidgetCount>> {
    val sql = "SELECT gr.*, COUNT(w.id) as countOfWidget\n         FROM widget_group AS gr LEFT JOIN widget AS w ON gr.id == w.group_id\n        GROUP BY gr.name  "
    return CoroutinesRoom.createFlow(database, false, arrayOf("widget_group", "widget"), Callable {
        database.query(sql, null).use { cursor ->
            val id = cursor.getColumnIndexOrThrow("id")
            val name = cursor.getColumnIndexOrThrow("name")
            val count = cursor.getColumnIndexOrThrow("countOfWidget")
            List(cursor.count) {
                cursor.moveToNext()
                GroupWithWidgetCount(NamedEntry(cursor.getLong(id), cursor.getString(name)), cursor.getInt(count))
            }
        }
    })
}
