// Joins the obfuscated name of foundation's Box measure policy: e measures every child with the
// box's constraints (loosened unless propagateMin) and places it by the alignment.
package A

import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.IntSize

object n_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMin: Boolean): MeasurePolicy = MeasurePolicy { measurables, constraints ->
        val childConstraints = if (propagateMin) constraints else constraints.copy(minWidth = 0, minHeight = 0)
        val placeables = measurables.map { it.measure(childConstraints) }
        val width = maxOf(constraints.minWidth, placeables.maxOfOrNull { it.width } ?: 0)
        val height = maxOf(constraints.minHeight, placeables.maxOfOrNull { it.height } ?: 0)
        layout(width, height) {
            placeables.forEach {
                val offset = alignment.align(IntSize(it.width, it.height), IntSize(width, height), layoutDirection)
                it.place(offset)
            }
        }
    }
}
