package app.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.model2.SortType
import app.storage.SettingKey
import app.storage.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import java.util.concurrent.Callable

/** The settings the group list keeps: its sort type. */
class MainSettingsLink(val settings: SettingsRepository) {
    /** The stored sort type, again on each change; BY_COUNT while none is stored. */
    fun observeSortType(): Flow<SortType> {
        val dao = settings.dao
        val values = CoroutinesRoom.createFlow(dao.database, false, arrayOf("settings"), Callable {
            val query = RoomSQLiteQuery.acquire("\n        SELECT value FROM settings\n        WHERE settingKey = ?\n    ", 1)
            query.bindString(1, SettingKey.SORT_TYPE.key)
            try {
                dao.database.query(query, null).use { if (it.moveToFirst()) it.getString(0) else null }
            } finally {
                query.release()
            }
        })
        return values.map { stored -> SortType.entries.firstOrNull { it.name == stored } ?: SortType.BY_COUNT }
    }
}
