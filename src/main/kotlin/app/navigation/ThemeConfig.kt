package app.navigation

/** An icon and its label, as the status bar content draws them (resource ids). */
data class ThemeConfig(
    @JvmField val iconRes: Int,
    @JvmField val labelRes: Int,
)
