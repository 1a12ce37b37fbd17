package app.sync

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoTask
import app.model2.SortType
import app.storage.SettingKey
import app.storage.SettingsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The settings the group list keeps: its sort type. */
class MainSettingsLink(val settings: SettingsRepository) {
    /** The stored sort type (SettingValueFlow's query), again on each change; BY_COUNT while none is stored. */
    fun observeSortType(): Flow<SortType> {
        val dao = settings.dao
        val query = RoomSQLiteQuery.acquire("\n        SELECT value FROM settings\n        WHERE settingKey = ?\n    ", 1)
        query.bindString(1, SettingKey.SORT_TYPE.key)
        val values = CoroutinesRoom.createFlow(dao.database, false, arrayOf("settings"), DaoTask(dao, 5, query))
        return values.map { stored -> SortType.entries.firstOrNull { it.name == stored } ?: SortType.BY_COUNT }
    }
}
