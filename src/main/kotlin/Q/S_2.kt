// Joins the obfuscated name of material3's ColorScheme to the real class.
package Q

import androidx.compose.material3.ColorScheme

typealias S_2 = ColorScheme
