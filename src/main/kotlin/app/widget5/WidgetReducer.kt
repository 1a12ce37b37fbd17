package app.widget5

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.logging.AppLogger
import app.storage.WidgetRepository
import app.storage.delete
import app.sync.GroupQuery
import app.ui.content.Command
import app.ui.content.SelectionState
import app.widget.entity2.WidgetDB
import app.widget.state.WidgetUI
import app.widget2.MessagePublisher
import app.widget3.WidgetCloner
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
 * loading, sorting and ordering (app/widget5) run for the Widgets tab through GroupReducer.
 */
class WidgetReducer(
    private val widgets: WidgetRepository,
    private val groups: GroupQuery? = null,
    private val sortSetting: WidgetSortSetting? = null,
    private val cloner: WidgetCloner? = null,
    private val publisher: MessagePublisher? = null,
) {
    val selection = SelectionState(0)

    private val state = MutableStateFlow<List<WidgetDB>>(emptyList())

    val store = Store(Container(state))

    /** One-off commands of the dashboard. */
    val effects = MutableSharedFlow<Command>(extraBufferCapacity = 1)

    /** Keeps the state on the widgets of the group while the scope lives (brokerId 0: of any broker). */
    fun start(scope: CoroutineScope, brokerId: Long, groupId: Long) {
        AppLogger.log("start brokerId=$brokerId groupId=$groupId")
        scope.launch { observeWidgetsOfGroup(brokerId, groupId).collect { state.value = it } }
    }

    fun handleIntent(event: WidgetEvent) {
        AppLogger.log("handleIntent($event)")
    }

    private fun observeWidgetsOfGroup(brokerId: Long, groupId: Long): Flow<List<WidgetDB>> {
        val database = widgets.widgetDao.database
        return CoroutinesRoom.createFlow(database, false, arrayOf("widget", "widget_property"), Callable {
            val query = RoomSQLiteQuery.acquire("SELECT * FROM widget WHERE group_id = ? AND (? = 0 OR id IN " +
                "(SELECT widget_id FROM widget_property WHERE broker_id = ?)) ORDER BY position", 3)
            query.bindLong(1, groupId)
            query.bindLong(2, brokerId)
            query.bindLong(3, brokerId)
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

    // The Widgets tab's loading and order (app/widget5 initScreen, loadWidgets, saveWidgets)
    val appSettings get() = checkNotNull(groups)
    val adConfig get() = checkNotNull(sortSetting)
    val groupStore = GroupStore(widgets)

    /** The widgets as loaded; initScreen sorts each list by the sort choice. */
    val loaded = MutableSharedFlow<List<WidgetUI>>(replay = 1)
    val lazyWidgetFactory = lazy<Flow<List<WidgetUI>>> { loaded }
    var widgetsByGroupId = LinkedHashMap<String, List<WidgetUI>>()

    /** The widgets in their sorted groups, as the dashboard shows them. */
    val sorted = MutableStateFlow<List<WidgetUI>>(emptyList())
    val intentProcessor = IntentProcessor()

    fun copyOf(widgets: List<WidgetUI>) = widgets.toList()

    // What the dashboard's other extensions use (app/widget5): its events, the shown items, the selection
    val eventFlow = MutableSharedFlow<Any>(extraBufferCapacity = 8)
    val widgetStateHolder = StateHolder(sorted)
    val widgetStore get() = WidgetStore(checkNotNull(cloner))
    val dataCache get() = groupStore
    val settingsRepo get() = checkNotNull(sortSetting)
    val sessionStore get() = checkNotNull(publisher)
    val layoutProvider get() = checkNotNull(publisher)
    var firstRun = false
    var brokerId = 0L
    var groupId = 0L

    fun clearSelection() = selection.clear()

    class StateHolder(val stateFlow: StateFlow<List<Any>>) {
        fun current(): List<Any> = stateFlow.value
    }

    class WidgetStore(private val cloner: WidgetCloner) {
        suspend fun cloneWidgets(vararg ids: Long?) = cloner.cloneWidgets(ids.filterNotNull().toTypedArray())
    }

    inner class IntentProcessor {
        fun send(intent: IndexLambda) {
            if (intent is ItemClickLambda) sorted.value = widgetsByGroupId.values.flatten()
        }
    }

    class GroupStore(val widgetRepo: WidgetRepository) {
        suspend fun deleteWidget(id: Long) = widgetRepo.delete(id)
    }

    class Store(val container: Container)

    class Container(val stateFlow: StateFlow<List<WidgetDB>>)
}
