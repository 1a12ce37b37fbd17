/*
 * When layout coordinates arrive, writes the layout's shorter side, its center point and an inset
 * radius into shared state.
 */
package ui.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

class SizeMeasurer(
    val inset: Float,
    val diameterState: MutableState<Int>,
    val centerState: MutableState<Offset>,
    val offsetState: MutableState<Float>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(it: LayoutCoordinates) {
        diameterState.value = minOf(it.size.width, it.size.height)
        centerState.value = Offset(it.size.width.toFloat() / 2.0f, it.size.height.toFloat() / 2.0f)
        // This reads the diameter written two lines above, so that line must run first. For a 200
        // by 300 layout with inset 20: diameter is 200, center is (100, 150), and this value is
        // 100 - 10 = 90.
        offsetState.value = (diameterState.value / 2.0f) - (inset / 2.0f)
    }
}
