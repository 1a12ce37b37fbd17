package prefs

import android.content.SharedPreferences

/** The app's shared preferences as the older view models read them. */
class PreferencesStorage(@JvmField val preferences: SharedPreferences)
