/*
 * Suspend block that saves the edited scene action through the scene repository.
 */
package editaction

import com.solderen.mqttclient.presentation.screen.scene.action.EditSceneActionViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import widget.property.WidgetProperty

/** Writes the edited scene action back with [property] (none: widget 0) and [value]. */
class SaveSceneActionTask(
    private val viewModel: EditSceneActionViewModel,
    private val property: WidgetProperty?,
    private val value: String,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * with(viewModel) supplies sceneId, sceneActionId and activateState from the view model; only
     * the property id and value come from this task.
     */
    override suspend fun invoke(scope: CoroutineScope) = with(viewModel) {
        sceneStateHolder.repository.save(property?.id ?: 0L, sceneId, sceneActionId, activateState, value)
    }
}
