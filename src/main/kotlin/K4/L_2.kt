// The obfuscated name of the scene list's dimensions local (another version's): d holds the item sizes, a the item height.
package K4

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object L_2 {
    class Sizes(val a: Dp)

    @JvmField
    val d = staticCompositionLocalOf<State<Sizes>> { mutableStateOf(Sizes(72.dp)) }
}
