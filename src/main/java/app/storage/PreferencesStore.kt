package app.storage

import android.content.SharedPreferences

/**
 * Репозиторий настроек приложения
 */
class PreferencesStore(
    /** Настройки приложения */
    val preferences: SharedPreferences
)
