package app.storage

import app.data.dao.SceneActionDao

/**
 * Репозиторий с данными по действиям сценария сценариев
 */
class SceneActionRepository(
    /** DAO сценариев */
    val sceneActionDao: SceneActionDao,
)
