package settings

/** The older host's settings. */
interface SettingsRepo
