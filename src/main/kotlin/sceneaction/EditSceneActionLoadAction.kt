/*
 * Coroutine block that fills the edit scene action dialog's widget choices from its action
 * repository.
 */
package sceneaction

import com.solderen.mqttclient.presentation.screen.scene.action.EditSceneActionDialogViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lists.toStateList

/** Loads the widgets the edited scene action may drive. */
class EditSceneActionLoadAction(private val viewModel: EditSceneActionDialogViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The assignment runs only after loading returns, so if loading throws, the previous list
        // stays in place.
        viewModel.actionState.value = viewModel.actionRepository.loadWidgets().toStateList()
    }
}
