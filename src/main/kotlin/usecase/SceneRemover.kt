package usecase

/** Removes a stored scene by id, for the other scene editor version. */
interface SceneRemover {
    suspend fun remove(id: Long)
}
