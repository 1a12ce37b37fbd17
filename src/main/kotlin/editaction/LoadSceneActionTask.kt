/*
 * Suspend block that fills the scene-action editor's widget list from the scene repository.
 */
package editaction

import com.solderen.mqttclient.presentation.screen.scene.action.EditSceneActionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lists.toStateList

/** Loads the widgets the edited scene action may drive. */
class LoadSceneActionTask(private val viewModel: EditSceneActionViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Replaces the whole state value at once, so observers never see a half-filled list.
        viewModel.stateHolder.value = viewModel.sceneStateHolder.repository.loadWidgets().toStateList()
    }
}
