// Joins the obfuscated name of Compose animation's AnimatedContentScope to the real interface.
package t

import androidx.compose.animation.AnimatedContentScope

typealias h_2 = AnimatedContentScope
