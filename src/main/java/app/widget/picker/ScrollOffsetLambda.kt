/*
 * onGloballyPositioned callback that stores in offsetState the negative dp shift that centers an
 * item of itemSize within the measured width.
 */
package app.widget.picker

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density

class ScrollOffsetLambda(
    private val density: Density,
    private val offsetState: MutableFloatState,
    private val itemSize: Float
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        val width = coordinates.size.width
        val centerOffset = (width / 2) - (itemSize / 2)
        // Width uses integer division: a 301px layout with a 100px item gives 150 - 50 = 100px,
        // which is stored as its dp value, negated.
        offsetState.floatValue = -with(density) { centerOffset.toDp().value }
    }
}
