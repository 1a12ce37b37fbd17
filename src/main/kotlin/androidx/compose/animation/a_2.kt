// Joins the obfuscated name of Compose animation's AnimatedVisibility: c shows the content (a composable lambda
// taking the AnimatedVisibilityScope) while visible, entering and leaving with the given transitions.
package androidx.compose.animation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun c(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition, exit: ExitTransition, label: String?, content: Any,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = content as @Composable AnimatedVisibilityScope.() -> Unit
        val shown: @Composable () -> Unit = { AnimatedVisibility(visible, modifier ?: Modifier, enter, exit, content = body) }
        (shown as (Composer, Int) -> Unit)(composer, 0)
    }
}
