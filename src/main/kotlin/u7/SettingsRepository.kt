package u7

import app.model.ThemeMode
import kotlinx.coroutines.flow.Flow

/** The settings the older settings and data-and-storage view models read and write. */
interface SettingsRepository {
    val themeMode: Flow<ThemeMode>
    suspend fun setThemeMode(mode: ThemeMode)
    suspend fun setBackgroundWork(enabled: Boolean)
}
