/*
 * Checks settings storage in two places. Preferences written through setPreference are read back
 * from the repository's theme and scale flows. A settings row written by a DAO task is read back
 * with a raw query on the settings table.
 */
package app.storage

import android.content.Context
import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoTask
import app.data.entity.WidgetRecord
import app.model.ThemeMode
import database.RoomCalls
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SettingsRepositoryTest : DatabaseTest() {
    private val application = RuntimeEnvironment.getApplication()
    private val repository = (graph.settingsRepoProvider.get() as SettingsRepository)

    @Test
    fun preferencesAndSettingsRowsAreWrittenAndReadBack() = runBlocking {
        assertEquals(ThemeMode.SYSTEM, repository.themeMode.first())
        repository.setPreference(PreferenceKeys.themeModeKey, ThemeMode.DARK.name)
        repository.setPreference(PreferenceKeys.scaleKey, 1.5f)
        assertEquals("DARK 1.5", "${repository.themeMode.first()} ${repository.scale.first()}")

        RoomCalls.execute<Any>(repository.dao.database, DaoTask(repository.dao, 6, WidgetRecord(PreferenceKeys.groupSortType, "NAME")))
        // The query declares one argument, bound at index 1 to the key written just above, so the
        // read returns that row's value.
        val query = RoomSQLiteQuery.acquire("SELECT value FROM settings WHERE settingKey = ?", 1).apply { bindString(1, PreferenceKeys.groupSortType) }
        assertEquals("NAME", RoomCalls.execute<String?>(repository.dao.database, DaoTask(repository.dao, 5, query)))
    }
}
