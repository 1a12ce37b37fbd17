/*
 * Builds the light and dark Material 3 color schemes from ColorTokens and defines AppTheme.
 * AppTheme picks a scheme from the ThemeMode, styles the system bars and wraps content in
 * MaterialTheme. On every composition it also writes the light or dark app-specific colors into
 * the shared ColorTokens states, so the accent, connecting and amber extensions match the chosen
 * scheme. Those states are global, so the AppTheme that was composed most recently sets them for
 * the whole app.
 */
package ui.theme

import app.model.ThemeMode
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import com.google.accompanist.systemuicontroller.rememberSystemUiController

/**
 * This scheme is built with lightColorScheme, so roles that are not passed here, such as
 * surfaceTint, take that function's defaults.
 */
val lightScheme: ColorScheme = lightColorScheme(
    primary = ColorTokens.primaryLight,
    onPrimary = ColorTokens.onPrimaryLight,
    primaryContainer = ColorTokens.primaryContainerLight,
    onPrimaryContainer = ColorTokens.onPrimaryContainerLight,
    secondary = ColorTokens.secondaryLight,
    onSecondary = ColorTokens.onSecondaryLight,
    secondaryContainer = ColorTokens.secondaryContainerLight,
    onSecondaryContainer = ColorTokens.onSecondaryContainerLight,
    tertiary = ColorTokens.tertiaryLight,
    onTertiary = ColorTokens.onTertiaryLight,
    tertiaryContainer = ColorTokens.tertiaryContainerLight,
    onTertiaryContainer = ColorTokens.onTertiaryContainerLight,
    error = ColorTokens.errorLight,
    onError = ColorTokens.onErrorLight,
    errorContainer = ColorTokens.errorContainerLight,
    onErrorContainer = ColorTokens.onErrorContainerLight,
    background = ColorTokens.backgroundLight,
    onBackground = ColorTokens.onBackgroundLight,
    surface = ColorTokens.surfaceLight,
    onSurface = ColorTokens.onSurfaceLight,
    surfaceVariant = ColorTokens.surfaceVariantLight,
    onSurfaceVariant = ColorTokens.onSurfaceVariantLight,
    outline = ColorTokens.outlineLight,
    outlineVariant = ColorTokens.outlineVariantLight,
    scrim = ColorTokens.scrimLight,
    inverseSurface = ColorTokens.inverseSurfaceLight,
    inverseOnSurface = ColorTokens.inverseOnSurfaceLight,
    inversePrimary = ColorTokens.inversePrimaryLight,
    surfaceDim = ColorTokens.surfaceDimLight,
    surfaceBright = ColorTokens.surfaceBrightLight,
    surfaceContainerLowest = ColorTokens.surfaceContainerLowestLight,
    surfaceContainerLow = ColorTokens.surfaceContainerLowLight,
    surfaceContainer = ColorTokens.surfaceContainerLight,
    surfaceContainerHigh = ColorTokens.surfaceContainerHighLight,
    surfaceContainerHighest = ColorTokens.surfaceContainerHighestLight
)
/**
 * This scheme calls the ColorScheme constructor directly, so roles are named one by one, and
 * surfaceTint is set to primaryDark here.
 */
val darkScheme: ColorScheme = ColorScheme(
    primary = ColorTokens.primaryDark,
    onPrimary = ColorTokens.onPrimaryDark,
    primaryContainer = ColorTokens.primaryContainerDark,
    onPrimaryContainer = ColorTokens.onPrimaryContainerDark,
    inversePrimary = ColorTokens.inversePrimaryDark,
    secondary = ColorTokens.secondaryDark,
    onSecondary = ColorTokens.onSecondaryDark,
    secondaryContainer = ColorTokens.secondaryContainerDark,
    onSecondaryContainer = ColorTokens.onSecondaryContainerDark,
    tertiary = ColorTokens.tertiaryDark,
    onTertiary = ColorTokens.onTertiaryDark,
    tertiaryContainer = ColorTokens.tertiaryContainerDark,
    onTertiaryContainer = ColorTokens.onTertiaryContainerDark,
    background = ColorTokens.backgroundDark,
    onBackground = ColorTokens.onBackgroundDark,
    surface = ColorTokens.surfaceDark,
    onSurface = ColorTokens.onSurfaceDark,
    surfaceVariant = ColorTokens.surfaceVariantDark,
    onSurfaceVariant = ColorTokens.onSurfaceVariantDark,
    surfaceTint = ColorTokens.primaryDark,
    inverseSurface = ColorTokens.inverseSurfaceDark,
    inverseOnSurface = ColorTokens.inverseOnSurfaceDark,
    error = ColorTokens.errorDark,
    onError = ColorTokens.onErrorDark,
    errorContainer = ColorTokens.errorContainerDark,
    onErrorContainer = ColorTokens.onErrorContainerDark,
    outline = ColorTokens.outlineDark,
    outlineVariant = ColorTokens.outlineVariantDark,
    scrim = ColorTokens.scrimDark,
    surfaceBright = ColorTokens.surfaceBrightDark,
    surfaceDim = ColorTokens.surfaceDimDark,
    surfaceContainer = ColorTokens.surfaceContainerDark,
    surfaceContainerHigh = ColorTokens.surfaceContainerHighDark,
    surfaceContainerHighest = ColorTokens.surfaceContainerHighestDark,
    surfaceContainerLow = ColorTokens.surfaceContainerLowDark,
    surfaceContainerLowest = ColorTokens.surfaceContainerLowestDark
)
/**
 * In SYSTEM mode, isSystemInDarkTheme is checked on every composition, so the scheme and the
 * ColorTokens states follow the device setting whenever this function recomposes.
 */
@Composable
fun AppTheme(
    themeMode: ThemeMode,
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {
    // isDark drives the bar icons and the ColorTokens writes, and the colorScheme branch below
    // must stay in step with it. If they disagree, a DARK scheme would show light accent,
    // connecting and amber colors.
    val isDark = when (themeMode) {
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
        ThemeMode.LIGHT -> false
        ThemeMode.DARK -> true
    }
    val colorScheme = when (themeMode) {
        ThemeMode.SYSTEM -> if (isSystemInDarkTheme()) darkScheme else lightScheme
        ThemeMode.LIGHT -> lightScheme
        ThemeMode.DARK -> darkScheme
    }
    // In edit mode, such as an IDE preview, the bar colors are not set here.
    val view = LocalView.current
    if (!view.isInEditMode) {
        val systemUiController = rememberSystemUiController()
        SideEffect {
            // Transparent bars let content draw behind them. darkIcons is true only in light mode,
            // which keeps the icons readable on light backgrounds.
            systemUiController.setSystemBarsColor(color = Color.Transparent, darkIcons = !isDark)
        }
    }
    // Switch the app-specific color states between their light and dark variants
    ColorTokens.lightPrimaryState.value = if (isDark) ColorTokens.connectingDark else ColorTokens.connectingLight
    ColorTokens.lightSecondaryState.value =
        if (isDark) ColorTokens.connectingContainerDark else ColorTokens.connectingContainerLight
    ColorTokens.lightTertiaryState.value = if (isDark) ColorTokens.onConnectingDark else ColorTokens.onConnectingLight
    ColorTokens.lightErrorState.value =
        if (isDark) ColorTokens.onConnectingContainerDark else ColorTokens.onConnectingContainerLight
    ColorTokens.lightSurfaceState.value = if (isDark) ColorTokens.amberDark else ColorTokens.amberLight
    ColorTokens.lightOutlineState.value = if (isDark) ColorTokens.mutedDark else ColorTokens.mutedLight
    // These writes happen during composition, and composables that read the extensions recompose
    // with the new colors.
    ColorTokens.lightBackgroundState.value = if (isDark) ColorTokens.accentDark else ColorTokens.accentLight
    // This effect is registered after the one above, so the navigation bar ends up in the scheme's
    // surface color while the status bar stays transparent.
    val systemUiController = rememberSystemUiController()
    SideEffect {
        systemUiController.setNavigationBarColor(color = colorScheme.surface)
    }
    // Only colorScheme and typography are given, so shapes keep MaterialTheme's default.
    MaterialTheme(
        colorScheme = colorScheme,
        typography = AppTypography,
        content = content
    )
}
