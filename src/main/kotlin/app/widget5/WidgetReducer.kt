package app.widget5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.logging.AppLogger
import app.storage.WidgetRepository
import app.ui.content.Command
import app.ui.content.SelectionState
import app.widget.entity2.WidgetDB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * The store of a widget dashboard, with what the group's widget screen (GroupEditViewModel) uses:
 * started for a group, its state holds the widgets of that group in their order. The dashboard's
 * own intents and effects (app/widget5, the Widgets tab) are not in the build yet.
 */
class WidgetReducer(private val widgets: WidgetRepository) {
    val selection = SelectionState(0)

    private val state = MutableStateFlow<List<WidgetDB>>(emptyList())

    val store = Store(Container(state))

    /** One-off commands of the dashboard. */
    val effects = MutableSharedFlow<Command>(extraBufferCapacity = 1)

    /** Keeps the state on the widgets of the group while the scope lives (brokerId 0: of any broker). */
    fun start(scope: CoroutineScope, brokerId: Long, groupId: Long) {
        AppLogger.log("start brokerId=$brokerId groupId=$groupId")
        scope.launch { observeWidgetsOfGroup(groupId).collect { state.value = it } }
    }

    fun handleIntent(event: WidgetEvent) {
        AppLogger.log("handleIntent($event)")
    }

    private fun observeWidgetsOfGroup(groupId: Long): Flow<List<WidgetDB>> {
        val database = widgets.widgetDao.database
        return CoroutinesRoom.createFlow(database, false, arrayOf("widget"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE group_id = ? ORDER BY position", 1)
            query.bindLong(1, groupId)
            try {
                androidx.room.util.query(database, query, false, null).use { c ->
                    fun column(name: String) = androidx.room.util.getColumnIndexOrThrow(c, name)
                    List(c.count) {
                        c.moveToNext()
                        WidgetDB(c.getLong(column("id")), c.getLong(column("group_id")), c.getString(column("name")),
                            c.getInt(column("is_active")) != 0, c.getInt(column("position")))
                    }
                }
            } finally {
                query.release()
            }
        })
    }

    class Store(val container: Container)

    class Container(val stateFlow: StateFlow<List<WidgetDB>>)
}
