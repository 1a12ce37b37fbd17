// Joins the readable name the decompiled code gives Compose animation's AnimatedVisibilityScope.
package t

import androidx.compose.animation.AnimatedVisibilityScope

typealias TextSwitchScope = AnimatedVisibilityScope
