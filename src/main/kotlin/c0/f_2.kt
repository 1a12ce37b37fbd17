// Joins the obfuscated name of Compose's composable-lambda statics: b remembers a tracked
// composable lambda under its key in the given composer.
package c0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambda

object f_2 {
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda = composableLambda(composer, key, true, block)
}
