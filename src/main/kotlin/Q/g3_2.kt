// Joins the obfuscated name of material3's Typography to the real class.
package Q

import androidx.compose.material3.Typography

typealias g3_2 = Typography
