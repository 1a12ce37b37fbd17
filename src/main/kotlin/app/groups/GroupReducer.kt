package app.groups

import android.content.SharedPreferences
import android.content.res.Resources
import app.broker3.DialogMessageBus
import app.core.ProjectContext
import app.core.sceneRepository
import app.scene.ItemRowState
import app.storage.toModel
import androidx.compose.runtime.mutableStateOf
import androidx.room.CoroutinesRoom
import app.analytics2.ScreenAnalytics
import app.model.WidgetPropertyData
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository
import app.storage.byId
import app.sync.GroupQuery
import app.logging.AppLogger
import app.ui.content.SelectionState
import app.widget.model.WidgetModel
import app.widget.state.WidgetUI
import app.widget5.ReplaceItem
import app.widget5.WidgetReducer
import app.widget5.WidgetSortSetting
import app.widget5.initScreen
import app.widget5.replaceItem
import app.widget5.saveOrder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import java.util.concurrent.Callable

/**
 * The dashboard's store, as BrokerGroupViewModel drives it: the widgets of the groups (filtered by
 * [brokerId]/[groupId] when given) with their properties, the selection, and each property's
 * latest value.
 */
class GroupReducer(
    val widgetRepository: WidgetRepository,
    val dataRepository: WidgetDataRepository,
    val analytics: ScreenAnalytics,
    sharedPreferences: SharedPreferences,
    groups: GroupQuery,
    /** The scene use case (scenes, their properties, the broker sessions) of the dashboard's scene rows. */
    val scope: ProjectContext,
    val messages: DialogMessageBus,
    val resources: Resources,
) {
    var brokerId = 0L
    var groupId = 0L
    var connected = false

    val selection = SelectionState(0)
    val prefs = Prefs(sharedPreferences)
    val widgets = MutableStateFlow<List<WidgetUI>>(emptyList())
    val intentProcessor = IntentProcessor()
    val dataSource = DataSource()

    /** The sort choice and the first-commit loading, sorting and ordering of the widgets (app/widget5). */
    val sortSetting = WidgetSortSetting(sharedPreferences)
    val widgetReducer = WidgetReducer(widgetRepository, groups, sortSetting)

    fun onFlagCleared() {}

    /** Events for the screen (a navigation command in Common, Dismiss). */
    val effects = MutableSharedFlow<GroupEvent>(extraBufferCapacity = 1)

    /** The scene rows as last rendered; [collectScenes] reads them, [render] publishes them. */
    val scenes = MutableStateFlow<List<ItemRowState>>(emptyList())
    private var collectedScenes: List<ItemRowState> = emptyList()

    /** Reads the stored scenes; a row is checked when its scene is among [selected]. */
    suspend fun collectScenes(selected: List<*>) {
        collectedScenes = scope.sceneRepository.getScenes().first().map { stored ->
            val scene = stored.toModel()
            ItemRowState(scene, mutableStateOf(selected.any { (it as? ItemRowState)?.scene?.id == scene.id }))
        }
    }

    fun render() {
        scenes.value = collectedScenes
    }

    /** Removes the selected scenes, empties the selection and shows the scenes left. */
    suspend fun deleteSelected() {
        val selected = selection.selectedState.value
        selected.filterIsInstance<ItemRowState>().forEach { scope.sceneRepository.removeScene(it.scene.id) }
        selection.selectedState.value = emptyList()
        collectScenes(emptyList<Any?>())
        render()
    }

    /** The latest stored value of a property, again on each value received. */
    @Suppress("UNCHECKED_CAST")
    suspend fun valueFlow(propertyId: Long): StateFlow<WidgetPropertyData?> =
        dataRepository.getDataOfWidget(propertyId) as StateFlow<WidgetPropertyData?>

    class Prefs(val sharedPreferences: SharedPreferences)

    /** The stored widgets with their properties and notification conditions, again on each change of their tables. */
    inner class DataSource {
        fun observe(): Flow<List<WidgetModel>> {
            val database = widgetRepository.widgetDao.database
            val tables = arrayOf("widget", "widget_property", "widget_group", "broker", "sub", "notification_execution_conditions",
                "notification_by_action", "notification_by_blink", "notification_by_event", "notification_by_sound")
            return CoroutinesRoom.createFlow(database, false, tables, Callable {
                database.query("SELECT id FROM widget ORDER BY group_id, position, id", null).use { c ->
                    List(c.count) { c.moveToNext(); c.getLong(0) }
                }
            }).map { ids -> ids.mapNotNull { widgetRepository.byId(it) } }
        }
    }

    /** Handles intents one after another in the view model's scope. */
    inner class IntentProcessor {
        private val intents = Channel<GroupIntent>(Channel.UNLIMITED)

        fun bind(scope: CoroutineScope) {
            scope.launch { intents.consumeAsFlow().collect { handle(it) } }
            scope.launch { widgetReducer.initScreen(scope) }
            scope.launch { widgetReducer.sorted.collect { widgets.value = it } }
        }

        fun dispatch(intent: GroupIntent) {
            intents.trySend(intent)
        }

        private suspend fun handle(intent: GroupIntent) {
            if (intent is ReplaceItem && intent.item.defId != intent.targetItem.defId) {
                runCatching { widgetReducer.saveOrder(widgetReducer.replaceItem(widgets.value, intent.item, intent.targetItem)) }
                    .onFailure { AppLogger.logger.error(it) }
            }
        }
    }
}
