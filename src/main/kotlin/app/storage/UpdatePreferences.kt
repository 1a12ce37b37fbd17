package app.storage

import android.content.SharedPreferences

/** Update prompts kept in the app's preferences. */
class UpdatePreferences(private val preferences: SharedPreferences) {
    fun getSkippedVersion(): String? = preferences.getString("skipped_version", null)
}
