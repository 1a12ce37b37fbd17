// Joins the obfuscated name of foundation's Column measure policy: a stacks the children by the
// vertical arrangement and aligns each by the horizontal alignment.
package A

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

object s_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        MeasurePolicy { measurables, constraints ->
            val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0, minHeight = 0)) }
            val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
            val sizes = placeables.map { it.height }.toIntArray()
            val height = maxOf(constraints.minHeight, sizes.sum())
            val positions = IntArray(sizes.size)
            with(arrangement) { arrange(height, sizes, positions) }
            layout(width, height) {
                placeables.forEachIndexed { i, p -> p.place(alignment.align(p.width, width, layoutDirection), positions[i]) }
            }
        }
}
