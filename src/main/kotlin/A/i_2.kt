// Joins the obfuscated name of foundation's Arrangement: c is Arrangement.Top.
package A

import androidx.compose.foundation.layout.Arrangement

object i_2 {
    @JvmField
    val c: Arrangement.Vertical = Arrangement.Top
}
