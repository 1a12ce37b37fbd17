// Joins the obfuscated name of material3's Icon for Java callers: a draws a painter icon with the given
// tint (a packed Color value) in the given composer, through a composable lambda.
package Q

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

object x0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        // Only a (Composer, Int) lambda can be invoked this way: a cast to a longer function type fails.
        val icon: @Composable () -> Unit = { Icon(painter, description, modifier ?: Modifier, Color(tint.toULong())) }
        (icon as (Composer, Int) -> Unit)(composer, 0)
    }
}
