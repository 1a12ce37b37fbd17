/*
 * Replaces the edit view model's sceneAction, which saveSceneAction later reads.
 */
package app.scene

import scene.model.SceneAction

suspend fun SceneActionEditViewModel.setSceneAction(model: SceneAction) {
    sceneAction = model
}
