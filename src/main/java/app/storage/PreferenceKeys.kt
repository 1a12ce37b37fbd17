/*
 * Declares the application's single Preferences DataStore and the typed keys its settings are
 * stored under. Each key pairs a stored name with a value type, and a read with a key of another
 * type than the one written under that name fails. Changing a key's string makes any value saved
 * under the old name unreachable, so readers fall back to their defaults.
 */
package app.storage

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

/**
 * The preferencesDataStore delegate keeps one DataStore per process for this file name, so every
 * Context reaching this property shares the same instance and file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "mqtt_dashboard_client_preferences")

val backgroundSyncKey = booleanPreferencesKey("background_sync")
val needCancelAllWorkKey = booleanPreferencesKey("needCancelAllWork")
val sizeItemWidgetKey = intPreferencesKey("size_item_widget_v_2")
val valueFontSizeKey = intPreferencesKey("value_font_size")
val widgetNameFontSizeKey = intPreferencesKey("widget_name_font_size")
val dateTimeFontKey = intPreferencesKey("data_time_font")
val labelIconSizeKey = intPreferencesKey("label_icon_size")
val valueIconSizeKey = intPreferencesKey("value_icon_size")
val buttonSizeKey = intPreferencesKey("button_size")
val scaleKey = floatPreferencesKey("scale")
val themeModeKey = stringPreferencesKey("theme_mode")
val userRateButtonClickedKey = booleanPreferencesKey("user_rate_button_clicked")
val saveDataStateKey = stringPreferencesKey("save_data_state")
/**
 * This is a plain String, not a Preferences.Key, so it cannot be passed to setPreference or read
 * through the typed key API.
 */
val groupSortType = "group_sort_type"
