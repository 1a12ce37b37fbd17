package app.storage

import android.content.SharedPreferences

/** The app update the user chose to skip, kept in the app's shared preferences. */
class UpdatePreferences(private val preferences: SharedPreferences) {
    fun getSkippedVersion(): String? = preferences.getString(SKIPPED_VERSION, null)

    private companion object {
        const val SKIPPED_VERSION = "skipped_version"
    }
}
