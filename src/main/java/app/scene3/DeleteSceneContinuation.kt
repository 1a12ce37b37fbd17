/*
 * When invoked, runs a ScenePersister built from the use case's scene repository and the given
 * scene on that repository's dispatcher.
 */
package app.scene3

import scene.model.Scene
import app.storage.ScenePersister
import kotlinx.coroutines.withContext

class DeleteSceneContinuation(
    private val useCase: RemoveSceneByIdUseCase,
    private val scene: Scene,
) {

    suspend operator fun invoke() {
        val repository = useCase.sceneRepo
        withContext(repository.dispatcher, ScenePersister(repository, scene))
    }
}
