@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins the obfuscated name of foundation's RowScope instance: a is the instance, a(modifier, weight) is
// Modifier.weight (filling).
package A

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

object r0_2 {
    @JvmField
    val a: r0_2 = this

    fun a(modifier: Modifier, weight: Float): Modifier = with(RowScopeInstance) { modifier.weight(weight) }
}
