/*
 * Builds a Room flow of every group with its widget count and passes it through MappedFlow and
 * Da.p_2.v along with the container. It then collects the result with Da.L_2 bound to this view
 * model.
 */
package app.group2

import app.common.AppContainer
import app.core.MappedFlow
import app.data.dao.GroupsQueryCallable
import Da.v
import d3.i

internal suspend fun GroupListViewModel.GroupsListLoader(
    container: AppContainer
) {
    val dao = container.groupOfWidgetRepository.dao
    // Observes every group together with the number of widgets in it
    val query = d3.a_2.i(
        0,
        "SELECT gr.*, COUNT(w.id) as countOfWidget\n         FROM widget_group AS gr LEFT JOIN widget AS w ON gr.id == w.group_id\n        GROUP BY gr.name  "
    )
    // Room re-runs the query and emits new rows whenever either of these tables changes.
    val tables = arrayOf("widget_group", "widget")
    val callable = GroupsQueryCallable(dao, query, 2)
    val rows = androidx.room.CoroutinesRoom.createFlow(dao.database, false, tables, callable)
    val groups = Da.p_2.v(MappedFlow(rows, 6), Da.J_2(null, container, 5))
    groups.collect(Da.L_2(5, this))
}
