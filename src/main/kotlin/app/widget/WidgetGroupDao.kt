package app.widget

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoSet
import app.data.dao.GroupsQueryCallable
import app.model.GroupWithWidgetCount
import kotlinx.coroutines.flow.Flow

/** The group list's name for the DAO of `widget_group`. */
typealias WidgetGroupDao = DaoSet

/** Observes every group together with the number of widgets in it (the query of GroupsListLoader). */
fun WidgetGroupDao.observeGroupsWithWidgetCount(): Flow<List<GroupWithWidgetCount>> {
    val sql = "SELECT gr.*, COUNT(w.id) as countOfWidget\n         FROM widget_group AS gr LEFT JOIN widget AS w ON gr.id == w.group_id\n        GROUP BY gr.name  "
    return CoroutinesRoom.createFlow(database, false, arrayOf("widget_group", "widget"), GroupsQueryCallable(this, RoomSQLiteQuery.acquire(sql, 0), 2))
}
