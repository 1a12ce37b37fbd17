package app.settings

/** A click on the settings entry [kind]. */
data class ClickEvent(val kind: DarkThemeState)
