package settingsimpl

/** The older host's settings on the app's settings repository, whose flows [settings] holds. */
class SettingsRepoImpl(val settings: app.storage.SettingsRepository) : settings.SettingsRepo
