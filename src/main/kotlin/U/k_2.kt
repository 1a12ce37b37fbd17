// Joins the obfuscated name of Compose's Composer.Empty, the marker of an empty remembered slot.
package U

import androidx.compose.runtime.Composer

object k_2 {
    @JvmField val a: Any = Composer.Empty
}
