// Joins the obfuscated name of Compose's Composer to the real interface.
package U

import androidx.compose.runtime.Composer

typealias l_2 = Composer
