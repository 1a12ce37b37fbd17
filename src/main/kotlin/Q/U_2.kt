@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins the obfuscated name of material3's colour-scheme composition local: U_2.a is LocalColorScheme.
package Q

import androidx.compose.material3.LocalColorScheme

object U_2 {
    @JvmField
    val a = LocalColorScheme
}
