/*
 * Writes the edited scene action, taking the widget id and label from the caller and all other
 * fields from sceneAction.
 */
package app.scene

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scene.UpdateSceneActionJob
import widget.property.PropertyHolder

suspend fun SceneActionEditViewModel.saveSceneAction(model: PropertyHolder, label: String) {
    val widgetId = model.id
    val sceneAction = this.sceneAction
    with(UpdateSceneActionJob(actionRepository, widgetId, sceneAction.sceneId, sceneAction.id, sceneAction.activateState, label)) {
        // The job itself is the suspend block that runs on the IO dispatcher.
        withContext(Dispatchers.IO, this)
    }
}
