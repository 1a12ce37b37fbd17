/*
 * Provides a full-screen scrim that dismisses on a click and can be called from plain code with an
 * explicit composer.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object ComposeUtils {
    /** A scrim over the whole screen; a click on it dismisses what it covers for. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Overlay(onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // The lambda is composable. Casting it to a function of composer and flags lets plain code
        // run it inside the given composer. The changed flags are ignored, and 0 is passed.
        val scrim: @Composable () -> Unit = {
            Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.32f)).clickable(onClick = onDismiss))
        }
        (scrim as (Composer, Int) -> Unit)(composer, 0)
    }
}
