/*
 * Coroutine block that stores a new scene action for the view model's scene.
 */
package sceneaction

import com.solderen.mqttclient.presentation.screen.scene.action.CreateSceneActionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import scene.model.ActivateState
import widget.property.WidgetProperty

/** Adds the scene action that sets [property] to [value]. */
class SaveSceneActionAction(
    private val viewModel: CreateSceneActionViewModel,
    private val property: WidgetProperty,
    private val value: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The third argument is fixed at 0L and the state at ON for every action saved here; only the
     * property, the scene and the value vary.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        viewModel.actionRepository.save(property.id, viewModel.sceneId, 0L, ActivateState.ON, value)
}
