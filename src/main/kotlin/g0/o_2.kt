// Joins the obfuscated name of Compose's Modifier companion: a is the empty Modifier.
package g0

import androidx.compose.ui.Modifier

object o_2 {
    @JvmField
    val a: Modifier = Modifier
}
