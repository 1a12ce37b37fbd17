package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** Compose foundation layout size modifiers. */
object c_2 {
    /** Modifier.size */
    @JvmStatic
    fun i(modifier: Modifier, size: Dp): Modifier = modifier.size(size)
}
