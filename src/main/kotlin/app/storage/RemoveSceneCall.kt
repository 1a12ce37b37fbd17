package app.storage

import kotlinx.coroutines.CoroutineScope

/** Deletes the scenes with these ids (their actions go with them by the foreign key). */
class RemoveSceneCall(private val repository: SceneRepository, private val ids: Array<Long>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = repository.sceneDao.database
        val placeholders = ids.joinToString(",") { "?" }
        val statement = database.compileStatement("DELETE FROM scene WHERE id IN ($placeholders)")
        ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
        database.beginTransaction()
        try {
            statement.executeUpdateDelete()
            database.setTransactionSuccessful()
        } finally {
            database.endTransaction()
        }
    }
}
