package h7

import android.content.SharedPreferences

/** The app's settings file, as the other version's home screen reaches it. */
class PreferencesProvider(@JvmField val preferences: SharedPreferences)
