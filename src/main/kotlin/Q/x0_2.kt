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
    private val icon: @Composable (Painter, String?, Modifier, Long) -> Unit =
        { painter, description, modifier, tint -> Icon(painter, description, modifier, Color(tint.toULong())) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(painter: Painter, description: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) {
        (icon as (Painter, String?, Modifier, Long, Composer, Int) -> Unit)(painter, description, modifier ?: Modifier, tint, composer, 0)
    }
}
