@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Joins the obfuscated name of material3's typography composition local: h3_2.a is LocalTypography.
package Q

import androidx.compose.material3.LocalTypography

object h3_2 {
    @JvmField
    val a = LocalTypography
}
