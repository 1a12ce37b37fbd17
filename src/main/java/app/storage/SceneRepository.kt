/*
 * Exposes scenes from the relation loader and removes scenes on the IO dispatcher through a
 * RemoveSceneCall.
 */
package app.storage

import app.data.dao.WidgetRelationLoader
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SceneRepository(
    sceneDao: WidgetRelationLoader
) {
    val sceneDao = sceneDao
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    fun getScenes() = sceneDao.observeScenes()
    /**
     * The single id is wrapped in a one-element array for RemoveSceneCall, which runs as the
     * withContext block on the IO dispatcher.
     */
    suspend fun removeScene(id: Long) = withContext(dispatcher, RemoveSceneCall(this, arrayOf(id)))
}
