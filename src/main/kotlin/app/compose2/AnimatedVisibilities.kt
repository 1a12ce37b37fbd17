/*
 * Bridges the app's vertical animated visibility to callers that hand in the composer, change
 * flags and content lambda directly.
 */
package app.compose2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/** app.ui.animation.VerticalAnimatedVisibility in the compiled form (content, composer, changed). */
object AnimatedVisibilities {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun VerticalAnimatedVisibility(visible: Boolean, content: ComposableLambda, composer: Composer, changed: Int) {
        // The content is cast to take the visibility scope, composer and flags, and gets the
        // scope, current composer and 0.
        val block: @Composable () -> Unit = {
            app.ui.animation.VerticalAnimatedVisibility(visible) {
                (content as (AnimatedVisibilityScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
        (block as (Composer, Int) -> Unit)(composer, 0)
    }
}
