package app.model

/**
 * Theme choice kept in settings by its name: follow the system, or force light or dark.
 */
enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
