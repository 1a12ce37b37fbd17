// Joins the obfuscated name of Compose animation's enter and exit transitions: c is fadeIn, d is fadeOut (with
// their default specs).
package t

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut

object A_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun c(spec: Any?, initialAlpha: Float, defaults: Int): EnterTransition = fadeIn()

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun d(spec: Any?, defaults: Int): ExitTransition = fadeOut()
}
