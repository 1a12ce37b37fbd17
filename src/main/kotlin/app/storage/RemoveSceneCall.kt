package app.storage

import app.room.runDelete
import kotlinx.coroutines.CoroutineScope

/** Deletes the scenes with these ids (their actions go with them by the foreign key). */
class RemoveSceneCall(private val repository: SceneRepository, private val ids: Array<Long>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.sceneDao.database.runDelete("DELETE FROM scene WHERE id IN (${ids.joinToString(",") { "?" }})", ids.toList())
    }
}
