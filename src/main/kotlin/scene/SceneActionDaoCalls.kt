package scene

import androidx.room.SharedSQLiteStatement
import app.data.dao.SceneActionDao
import app.storage.SceneActionRepository

/** The scene action DAO under the name the scene action jobs use. */
val SceneActionRepository.dao: SceneActionDao get() = sceneActionDao

/** Deletes one scene action by its id. */
val SceneActionDao.deleteStatement: SharedSQLiteStatement
    get() = object : SharedSQLiteStatement(database) {
        override fun createQuery() = "DELETE FROM scene_action WHERE id = ?"
    }
