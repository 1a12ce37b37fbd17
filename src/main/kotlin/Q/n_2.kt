// Joins the obfuscated name of material3's DropdownMenuItem: b draws the item with the given
// text composable and click.
package Q

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object n_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        text: Any,
        onClick: () -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        leadingIcon: Any?,
        trailingIcon: Any?,
        composer: Composer,
        changed: Int,
    ) {
        val item: @Composable () -> Unit = {
            DropdownMenuItem({ (text as (Composer, Int) -> Unit)(androidx.compose.runtime.currentComposer, 0) }, { onClick() }, modifier ?: Modifier)
        }
        (item as (Composer, Int) -> Unit)(composer, 0)
    }
}
