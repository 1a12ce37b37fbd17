package app.settings

/** The settings screen's entries, as its clicks name them. */
enum class DarkThemeState {
    THEME_MODE,
    SIZE_OF_WIDGET,
    BROKERS,
    GROUPS,
    DATA_AND_STORAGE,
    BACKUP,
    RESTORE,
    PAY,
    RATE_APP,
    FEEDBACK,
    PRIVACY_POLICY,
}
