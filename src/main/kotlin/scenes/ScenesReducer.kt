package scenes

import app.analytics2.ScreenAnalytics
import app.storage.SceneRepository
import app.storage.toModel
import app.widget.item.SceneWithDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import preferences.AppPreferences
import scene.model.Scene

/** The other version's scenes list as a view model sees it. */
interface ScenesViewModel {
    fun handleIntent(intent: ScenesIntent)
}

/** What the user asks of the scenes list. */
sealed interface ScenesIntent {
    data object Refresh : ScenesIntent
}

/** Holds the scenes list's state and turns intents into it. */
interface ScenesReducer

/** The intents submitted by the screen, handled in the scope the list is started in. */
class ScenesIntentHandler {
    val intents = MutableSharedFlow<ScenesIntent>(extraBufferCapacity = 16)
    var scope: CoroutineScope? = null

    fun start(scope: CoroutineScope) {
        this.scope = scope
    }

    fun submit(intent: ScenesIntent) {
        intents.tryEmit(intent)
    }
}

/**
 * The scenes of one group (all of them when [groupId] is 0) from the app's scene store; scenes
 * belong to no broker, so [brokerId] picks none out.
 */
class ScenesReducerImpl(
    private val repository: SceneRepository,
    @JvmField val analytics: ScreenAnalytics,
    @JvmField val preferences: AppPreferences,
) : ScenesReducer {
    @JvmField val state = MutableStateFlow<List<Scene>>(emptyList())
    @JvmField var brokerId = 0L
    @JvmField var groupId = 0L
    @JvmField val intentHandler = ScenesIntentHandler()

    /** Whether the list's hint still waits for the user's first action. */
    @JvmField var hintPending = preferences.sharedPreferences.getBoolean("28396", true)

    private fun select(rows: List<SceneWithDetails>) =
        rows.map { it.toModel() }.filter { groupId == 0L || it.group.rowId == groupId }

    suspend fun load() = repository.getScenes().collect { state.value = select(it) }

    fun refresh() {
        intentHandler.scope?.launch { state.value = select(repository.getScenes().first()) }
    }
}
