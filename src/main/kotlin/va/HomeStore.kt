package va

import app.analytics2.ScreenAnalytics
import app.storage.BrokerRepository
import app.storage.WidgetRepository
import app.storage.observeBroker
import app.widget.model.WidgetModel
import app.widget3.list
import h7.PreferencesProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** The other version's home screen as its screen sees it. */
interface HomeViewModel {
    fun onIntent(intent: HomeIntent)
}

/** What the user asks of the home screen. */
sealed interface HomeIntent {
    data object Refresh : HomeIntent
}

/** Messages the home screen shows once. */
class HomeEvents {
    val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)
}

/** Holds the home screen's state. */
interface HomeStore

/** Runs the screen's intents in the scope the store is bound to. */
class HomeBinder(private val store: HomeStoreImpl) {
    private var scope: CoroutineScope? = null

    fun bind(scope: CoroutineScope) {
        this.scope = scope
    }

    fun send(intent: HomeIntent) {
        when (intent) {
            HomeIntent.Refresh -> store.refresh()
        }
    }

    fun launch(block: suspend CoroutineScope.() -> Unit) = scope?.launch(block = block)
}

/**
 * The widgets of one group (all when its id is 0) from the app's widget store, and the name of the
 * broker picked (none when its id is 0).
 */
class HomeStoreImpl(
    private val widgets: WidgetRepository,
    private val brokers: BrokerRepository,
    @JvmField val analytics: ScreenAnalytics,
    @JvmField val preferencesProvider: PreferencesProvider,
) : HomeStore {
    @JvmField val events = HomeEvents()
    @JvmField var brokerId = 0L
    @JvmField var groupId = 0L
    @JvmField val binder = HomeBinder(this)
    @JvmField var isFirstLaunch = preferencesProvider.preferences.getBoolean("28396", true)
    val widgetsState = MutableStateFlow<List<WidgetModel>>(emptyList())
    val brokerName = MutableStateFlow("")

    suspend fun load() {
        widgetsState.value = widgets.list().filter { groupId == 0L || it.group.id == groupId }
    }

    fun refresh() {
        binder.launch { load() }
    }

    suspend fun observeBroker() = brokers.observeBroker(brokerId).collect { brokerName.value = it?.name ?: "" }
}
