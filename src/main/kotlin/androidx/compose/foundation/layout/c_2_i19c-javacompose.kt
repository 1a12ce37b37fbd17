// Compose foundation layout size modifiers for Java callers (sizes in dp as plain numbers).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object c_2_java {
    /** Modifier.size */
    @JvmStatic
    fun i(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)
}
