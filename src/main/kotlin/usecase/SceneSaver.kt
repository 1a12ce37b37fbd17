package usecase

import model.Scene

/** Stores a scene of the other scene editor version. */
interface SceneSaver {
    suspend fun save(scene: Scene)
}
