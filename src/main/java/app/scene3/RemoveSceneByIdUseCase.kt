/*
 * Runs scene storage calls on the repository dispatcher. removeSceneById issues a single removal
 * call, while removeScenes loads each scene by id and hands SceneCollector a copy of it.
 */
package app.scene3

import app.storage.GetSceneByIdCall
import app.storage.RemoveSceneCall
import app.storage.SceneCollector
import app.storage.SceneRepository
import app.logging.AppLogger
import kotlinx.coroutines.withContext
import scene.model.SceneAction

// Every variant keeps only the scene repository.
class RemoveSceneByIdUseCase(val sceneRepo: SceneRepository, variant: Int) {

    suspend fun removeSceneById(id: Long) {
        AppLogger.d("RemoveSceneByIdUseCase(id=$id)")

        // The single id is wrapped in a one-element array.
        withContext(sceneRepo.dispatcher, RemoveSceneCall(sceneRepo, arrayOf(id)))
    }

    suspend fun removeScenes(id: Array<Long>) {
        for (i in id) {
            val scene = withContext(sceneRepo.dispatcher, GetSceneByIdCall(sceneRepo, i))

            // Each action is rebuilt with id 0 and all its other fields carried over.
            val newActions = scene.actions.map {
                SceneAction(
                    id = 0,
                    sceneId = it.sceneId,
                    name = it.name,
                    activateState = it.activateState,
                    widgetPropertyId = it.widgetPropertyId,
                    widgetProperty = it.widgetProperty,
                    value = it.value,
                )
            }
            // The copied scene also gets id 0 and takes the rebuilt action list in mutable form.
            val newScene = scene.copy(id = 0, actions = newActions.toMutableList())

            withContext(sceneRepo.dispatcher, SceneCollector(sceneRepo, newScene))
        }
    }
}
