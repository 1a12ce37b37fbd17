/*
 * A suspend lambda that converts its scene to an entity and runs a SceneWriteCallable built with
 * flag 1, returning the task's result.
 */
package app.storage

import app.data.dao.SceneWriteCallable
import app.data.dao.runDatabaseTask
import scene.model.Scene
import kotlinx.coroutines.CoroutineScope

internal class SceneCollector(
    private val repository: SceneRepository,
    private val scene: Scene
) : suspend (CoroutineScope) -> Any? {
    /**
     * The CoroutineScope argument is ignored; only the repository's DAO and the stored scene are
     * used.
     */
    override suspend fun invoke(p1: CoroutineScope): Any? {
        val sceneDao = repository.sceneDao
        return runDatabaseTask(sceneDao.database, SceneWriteCallable(sceneDao, toSceneEntity(scene), 1))
    }
}
