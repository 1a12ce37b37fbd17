package scenes

import app.logging.AppLogger
import com.solderen.mqttclient.presentation.screen.scene.list.ScenesViewModelImpl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the list's state on the stored scenes of the given group. */
class LoadScenesJob(
    private val brokerId: Long,
    private val groupId: Long,
    private val reducer: ScenesReducerImpl,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        AppLogger.log("loadScenes(brokerId=$brokerId, groupId=$groupId)")
        reducer.load()
    }
}

/** Handles the screen's intents one after another. */
class CollectIntentsJob(private val reducer: ScenesReducerImpl, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = reducer.intentHandler.intents.collect {
        when (it) {
            ScenesIntent.Refresh -> reducer.refresh()
        }
    }
}

/** Logs each state of the list. */
class ObserveStateJob(private val viewModel: ScenesViewModelImpl, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.state.collect { AppLogger.log("scenes=$it") }
}
