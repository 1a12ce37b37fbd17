package app.storage

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.SceneQueryCallable
import app.data.dao.WidgetRelationLoader
import app.widget.item.SceneWithDetails
import kotlinx.coroutines.flow.Flow

private val SCENE_TABLES = arrayOf(
    "scene_action", "widget_property", "broker", "sub", "notification_execution_conditions", "notification_by_sound",
    "notification_by_blink", "notification_by_event", "notification_by_action", "widget_group", "scene"
)

/** The scene DAO's query for every scene with its actions and group, again on each change. */
@Suppress("UNCHECKED_CAST")
fun WidgetRelationLoader.observeScenes(): Flow<List<SceneWithDetails>> =
    CoroutinesRoom.createFlow(database, true, SCENE_TABLES,
        SceneQueryCallable(this, RoomSQLiteQuery.acquire("SELECT * FROM scene", 0), 0)) as Flow<List<SceneWithDetails>>

/** The scene DAO's query for one scene with its actions and group (null once it is deleted). */
@Suppress("UNCHECKED_CAST")
fun WidgetRelationLoader.observeScene(id: Long): Flow<SceneWithDetails?> {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM scene WHERE id = ?", 1)
    query.bindLong(1, id)
    return CoroutinesRoom.createFlow(database, true, SCENE_TABLES, SceneQueryCallable(this, query, 1)) as Flow<SceneWithDetails?>
}
