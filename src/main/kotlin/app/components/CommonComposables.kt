/*
 * Wraps a floating action button in a scale animation for callers that pass the composer and flags
 * by hand; a null modifier becomes the empty Modifier.
 */
package app.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.material3.FloatingActionButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

object CommonComposables {
    /** A floating action button that scales in while visible and out when hidden. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun animatedFab(
        modifier: Modifier?,
        visible: Boolean,
        onClick: () -> Unit,
        content: (Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        // Run below through a cast with the caller's composer and 0; changed and defaults are not
        // read.
        val fab: @Composable () -> Unit = {
            AnimatedVisibility(visible, modifier ?: Modifier, enter = scaleIn(), exit = scaleOut()) {
                // Content gets the composer current inside the button.
                FloatingActionButton(onClick) { content(currentComposer, 0) }
            }
        }
        (fab as (Composer, Int) -> Unit)(composer, 0)
    }
}
