// Joins the obfuscated name of Compose's Alignment companion: f centres a box's content, o centres
// a column's children horizontally.
package g0

import androidx.compose.ui.Alignment

object b_2 {
    @JvmField
    val f: Alignment = Alignment.Center

    @JvmField
    val o: Alignment.Horizontal = Alignment.CenterHorizontally
}
