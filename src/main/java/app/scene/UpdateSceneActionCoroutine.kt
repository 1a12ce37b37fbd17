/*
 * Writes the chosen widget and label into the scene action that SceneActionViewModel's saved-state
 * arguments identify, then calls resetMessage.
 */
package app.scene

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import scene.UpdateSceneActionJob
import widget.property.PropertyHolder
import app.group.resetMessage

suspend fun SceneActionViewModel.updateSceneAction(model: PropertyHolder, label: String) {
    val widgetId = model.id
    val sceneId = sceneId
    val id = sceneActionId
    val activateState = activateState
    with(UpdateSceneActionJob(actionRepository, widgetId, sceneId, id, activateState, label)) {
        withContext(Dispatchers.IO, this)
    }
    // This call runs only after the write on the IO dispatcher has returned.
    resetMessage()
}
