/*
 * Coroutine block that fills the create scene action screen's widget choices from its action
 * repository.
 */
package sceneaction

import com.solderen.mqttclient.presentation.screen.scene.action.CreateSceneActionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import lists.toStateList

/** Loads the widgets a new scene action may drive. */
class ObserveSceneActionAction(private val viewModel: CreateSceneActionViewModel, continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The list is replaced only once loading finishes; if it throws, the old value remains.
        viewModel.actionState.value = viewModel.actionRepository.loadWidgets().toStateList()
    }
}
