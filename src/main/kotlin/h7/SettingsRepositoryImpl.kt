/*
 * Maps the older settings interface onto the app's settings repository: reads are flows mapped
 * from stored values, and each write stores one preference.
 */
package h7

import app.model.ThemeMode
import app.storage.backgroundSyncKey
import app.storage.themeModeKey
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The older settings on the app's own preferences: the theme and the background-work switch. */
class SettingsRepositoryImpl(private val settings: app.storage.SettingsRepository) : u7.SettingsRepository {
    /**
     * A missing or null stored value counts as off.
     */
    @JvmField val backupEnabledFlow: Flow<Boolean> = settings.backgroundSync.map { it == true }

    /**
     * An unknown or missing name falls back to SYSTEM.
     */
    override val themeMode: Flow<ThemeMode> =
        settings.themeMode.map { name -> ThemeMode.entries.firstOrNull { it.name == name } ?: ThemeMode.SYSTEM }

    override suspend fun setThemeMode(mode: ThemeMode) = settings.setPreference(themeModeKey, mode.name)

    override suspend fun setBackgroundWork(enabled: Boolean) = settings.setPreference(backgroundSyncKey, enabled)
}
