package anim

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** The initial vertical offset of a slide-in: kind 1 from a step above, kind 2 from its own height above. */
class DensityOffset(private val density: Density, private val kind: Int) : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = when (kind) {
        1 -> -with(density) { 16.dp.roundToPx() }
        else -> -fullHeight
    }
}
