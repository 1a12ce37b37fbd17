/*
 * Like SceneCollector, but builds the SceneWriteCallable with flag 0 and discards the task's
 * result.
 */
package app.storage

import app.data.dao.SceneWriteCallable
import app.data.dao.runDatabaseTask
import scene.model.Scene
import kotlinx.coroutines.CoroutineScope

internal class ScenePersister(
    private val repository: SceneRepository,
    private val scene: Scene
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        val sceneDao = repository.sceneDao
        // The explicit Any? type argument lets the result be dropped, so this invoke returns Unit.
        runDatabaseTask<Any?>(sceneDao.database, SceneWriteCallable(sceneDao, toSceneEntity(scene), 0))
    }
}
