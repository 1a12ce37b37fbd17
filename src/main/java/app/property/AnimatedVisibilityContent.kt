/*
 * A composable lambda object that ignores its scope and changed flags and always renders
 * VisibleContent with a null first argument.
 */
package app.property

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import app.ui.PlaceholderContent as UiUtils

object AnimatedVisibilityContent : (AnimatedVisibilityScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        UiUtils.VisibleContent(null, composer, 0)
    }
}
