package widgets

import androidx.compose.runtime.State
import app.storage.WidgetRepository
import app.widget.model.WidgetModel
import app.widget3.list
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The other version's widgets list as its screen sees it. */
interface WidgetsViewModel {
    fun getEffects(): SharedFlow<*>
    fun getState(): StateFlow<*>
    fun onEvent(event: WidgetsEvent)
    fun getTitle(): State<*>
    fun getActions(): WidgetsActions
    fun isAllWidgets(): Boolean
}

/** What the user does on the widgets list. */
sealed interface WidgetsEvent {
    data object Refresh : WidgetsEvent
    data class Open(val widgetId: Long) : WidgetsEvent
}

/** The list's actions for its rows: each sends an event. */
class WidgetsActions(val onEvent: (WidgetsEvent) -> Unit)

/** Holds the widgets shown. */
class WidgetsStateHolder {
    val state = MutableStateFlow<List<WidgetModel>>(emptyList())
}

/** Loads and reloads the list's widgets and hands on what the screen should do. */
interface WidgetsDataHandler

/**
 * The widgets of one group (all of them when its id is 0) and of one broker (any when 0) from the
 * app's widget store; an opened widget goes to [effects] for the screen to show.
 */
class WidgetsDataHandlerImpl(private val repository: WidgetRepository) : WidgetsDataHandler {
    @JvmField val stateHolder = WidgetsStateHolder()
    @JvmField val effects = MutableSharedFlow<WidgetsEvent.Open>(extraBufferCapacity = 1)
    @JvmField val actions = WidgetsActions(::onEvent)
    private var scope: CoroutineScope? = null
    private var brokerId = 0L
    private var groupId = 0L

    fun start(scope: CoroutineScope, brokerId: Long, groupId: Long) {
        this.scope = scope
        this.brokerId = brokerId
        this.groupId = groupId
        reload()
    }

    fun onEvent(event: WidgetsEvent) {
        when (event) {
            WidgetsEvent.Refresh -> reload()
            is WidgetsEvent.Open -> effects.tryEmit(event)
        }
    }

    private fun reload() {
        scope?.launch {
            stateHolder.state.value = repository.list().filter { widget ->
                (groupId == 0L || widget.group.id == groupId) &&
                    (brokerId == 0L || widget.properties.any { it.broker.id == brokerId })
            }
        }
    }
}
