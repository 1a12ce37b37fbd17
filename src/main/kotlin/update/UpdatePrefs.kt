package update

/** The older in-app update view model's preferences: [storage] is a prefs.PreferencesStorage. */
class UpdatePrefs(@JvmField val storage: Any)
