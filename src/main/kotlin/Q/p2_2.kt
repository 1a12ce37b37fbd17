// Joins the obfuscated name of material3's Surface: a draws a surface of the given colour (a packed Color value; the
// content colour and elevations take their defaults) around a composable lambda, in the given composer.
package Q

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object p2_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        val body = content as @Composable () -> Unit
        val surface: @Composable () -> Unit = { Surface(modifier ?: Modifier, color = Color(color.toULong()), content = body) }
        (surface as (Composer, Int) -> Unit)(composer, 0)
    }
}
