/*
 * Holds the widget DAO and builds its queries: a one-off count of a group's widgets and an
 * observable load of one widget with its relations. It also offers a static filter for active
 * widgets. Each query binds its single placeholder at index 1 before it runs.
 */
package app.storage

import android.os.CancellationSignal
import dao.QueryCallable
import app.data.dao.WidgetRelationsLoader
import database.RoomCalls
import app.flow.PreferenceReader
import app.storage.SyncStatusFlow
import kotlinx.coroutines.Dispatchers
import app.layout.util.LayoutHelpers
import relations.WidgetGroupItems

class WidgetRepository(
    /** DAO виджета */
    val widgetDao: WidgetRelationsLoader,
) {
    val dispatcher = Dispatchers.IO

    suspend fun countByGroup(groupId: Long): Int {
        val query = LayoutHelpers.acquireQuery(1, "SELECT * FROM widget WHERE group_id = ?")
        query.bindLong(1, groupId)
        val signal = CancellationSignal()
        val callable = QueryCallable(widgetDao, query, 3)
        // Every matching row is loaded and counted in memory, so 0 means an empty or unknown
        // group; the signal is never cancelled here.
        val widgets = RoomCalls.query(widgetDao.database, true, signal, callable) as List<*>
        return widgets.size
    }

    fun draftWidget(id: Long, isNeedAsJsonString: Boolean): WidgetRelationsFlow {
        val query = LayoutHelpers.acquireQuery(1, "SELECT * FROM widget as w WHERE w.id = ? ")
        query.bindLong(1, id)
        // Tables whose changes re-emit the widget relations
        val tables = arrayOf(
            "widget_group", "broker", "sub", "notification_by_sound", "notification_by_blink",
            "notification_by_event", "notification_by_action", "notification_execution_conditions",
            "widget_property", "widget"
        )
        val callable = QueryCallable(widgetDao, query, 4)
        // The flow re-emits whenever any listed table changes and is wrapped twice before being
        // returned with the JSON flag.
        val flow = PreferenceReader.wrap(RoomCalls.createFlow(widgetDao.database, true, tables, callable))
        return WidgetRelationsFlow(SyncStatusFlow(flow, 1), isNeedAsJsonString, this)
    }

    /**
     * A null input gives null. Items that are null, or whose parameter is null or inactive, are
     * dropped, and the rest keep their order in a copy.
     */
    companion object {
        /**
         * Возвращает только видимые виджеты
         */
        @JvmStatic
        fun filterVisibleWidgets(groupItems: WidgetGroupItems?) =
            groupItems?.copy(items = groupItems.items.filter { it?.parameter?.isActive == true })
    }
}
