package app.ui.overlay

import androidx.compose.runtime.Composable

/**
 * The layer that ScreenContainer draws above its content. Nothing in the app puts an overlay
 * there, so it draws nothing.
 */
@Composable
fun OverlayHost() {
}
