package domain

/** The app settings the older broker screens read: the app's settings repository. */
class SettingsStore(val settings: app.storage.SettingsRepository)
