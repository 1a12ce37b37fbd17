package usecase

import model.Scene

/** Loads a stored scene by id for the other scene editor version (null when none is stored). */
interface SceneLoader {
    suspend fun load(id: Long): Scene?
}
