/*
 * Stores one fixed value under one typed key when handed the mutable preferences of a DataStore
 * edit.
 */
package app.storage

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal class PreferenceWriter<T>(
    private val key: Preferences.Key<T>,
    private val newValue: T
) {
    /**
     * Overwrites any existing value for the key; it does nothing outside the edit block that
     * supplies prefs.
     */
    fun write(prefs: MutablePreferences) {
        prefs[key] = newValue
    }
}
