/*
 * Wraps AnimatedVisibility so that content opens and closes in height, with a vertical expand plus
 * fade on enter and a shrink plus fade on exit.
 */
package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.runtime.Composable

/** Shows content while visible, expanding in and shrinking out vertically. */
@Composable
fun VerticalAnimatedVisibility(visible: Boolean, content: @Composable AnimatedVisibilityScope.() -> Unit) {
    // Each transition joins two animations with +, so size and alpha change together. Content
    // stays composed until the exit animation ends.
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically() + fadeIn(),
        exit = shrinkVertically() + fadeOut(),
        content = content,
    )
}
