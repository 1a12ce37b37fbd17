/*
 * Reads and writes user settings held in the DataStore preferences file. Each setting is a flow
 * built by preferenceFlow, which maps every preferences snapshot to one key's value, or to a
 * default when the key is absent. setPreference writes a single key through a PreferenceWriter
 * inside an atomic DataStore edit, and every flow whose key changed then emits the new value.
 */
package app.storage

import android.app.Application
import android.content.SharedPreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import app.logging.AppLogger
import app.data.dao.SettingsDao
import app.startup.DefaultSizes
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class SettingsRepository(
    val dao: SettingsDao,
    val preferences: SharedPreferences,
    context: Application
) {
    private val dataStore = context.dataStore
    /**
     * These three are declared as Flow<Any>, so collectors must cast back to the key's type to use
     * the value.
     */
    val saveDataPeriod: Flow<Any> = preferenceFlow(saveDataStateKey, "THREE_DAYS")
    val needCancelAllWork: Flow<Any> = preferenceFlow(needCancelAllWorkKey, true)
    val backgroundSync: Flow<Any> = preferenceFlow(backgroundSyncKey, false)
    val themeMode = SyncStatusFlow(
        preferenceFlow(themeModeKey, "SYSTEM"),
        5
    )
    /**
     * Private, and this file does not read it.
     */
    private val userRateButtonClicked = preferenceFlow(userRateButtonClickedKey, false)
    val sizeItemWidget = preferenceFlow(sizeItemWidgetKey, 96)
    val valueFontSize = preferenceFlow(valueFontSizeKey, DefaultSizes.valueFontSize)
    val widgetNameFontSize = preferenceFlow(widgetNameFontSizeKey, DefaultSizes.widgetNameFontSize)
    val dateTimeFont = preferenceFlow(dateTimeFontKey, DefaultSizes.dateTimeFont)
    val labelIconSize = preferenceFlow(labelIconSizeKey, DefaultSizes.labelIconSize)
    val valueIconSize = preferenceFlow(valueIconSizeKey, DefaultSizes.valueIconSize)
    val buttonSize = preferenceFlow(buttonSizeKey, DefaultSizes.buttonSize)
    val scale = preferenceFlow(scaleKey, 1.0F)

    /**
     * Every change to any key yields a fresh snapshot; distinctUntilChanged keeps, for example,
     * the scale flow silent when only the value font size changes. If reading the store throws,
     * catch emits one empty snapshot, so the flow gives the default once and then completes.
     */
    private fun <T> preferenceFlow(key: Preferences.Key<T>, default: T): Flow<T> {
        return dataStore.data
            .catch { emit(emptyPreferences()) }
            .map { it[key] ?: default }
            .distinctUntilChanged()
    }

    /**
     * edit applies the change atomically and suspends until it is written; the logged message
     * includes the value but not the key.
     */
    suspend fun <T> setPreference(key: Preferences.Key<T>, value: T) {
        AppLogger.logger.debug("setPreference(value=$value)")
        dataStore.edit { prefs ->
            PreferenceWriter(key, value).write(prefs)
        }
    }
}
