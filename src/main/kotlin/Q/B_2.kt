// Joins the obfuscated name of material3's Badge: a draws a badge with the given colours (packed Color values) and
// content (a composable lambda taking the RowScope) in the given composer.
package Q

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Badge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object B_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(modifier: Modifier, containerColor: Long, contentColor: Long, content: Any, composer: Composer, changed: Int) {
        val label = content as @Composable RowScope.() -> Unit
        val badge: @Composable () -> Unit = {
            Badge(modifier, Color(containerColor.toULong()), Color(contentColor.toULong()), label)
        }
        (badge as (Composer, Int) -> Unit)(composer, 0)
    }
}
