// Joins the obfuscated name of a material3 check-box row: a draws a Checkbox with its label
// content beside it in a row.
package androidx.compose.material3

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        checked: Boolean,
        onCheckedChange: (Nothing) -> Any?,
        modifier: Modifier,
        content: Any,
        enabled: Boolean,
        colors: CheckboxColors?,
        composer: Composer,
        changed: Int,
    ) {
        val row: @Composable () -> Unit = {
            Row(modifier, verticalAlignment = Alignment.CenterVertically) {
                Checkbox(checked, { (onCheckedChange as (Boolean) -> Any?)(it) }, enabled = enabled)
                (content as (Composer, Int) -> Unit)(currentComposer, 0)
            }
        }
        (row as (Composer, Int) -> Unit)(composer, 0)
    }
}
