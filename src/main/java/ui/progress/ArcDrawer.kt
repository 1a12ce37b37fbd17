/*
 * Draws a circular progress ring into a Compose DrawScope: a full-circle track in one color, then
 * an indicator arc on top in another color, both starting at the top of the circle. The center,
 * radius and sweep come from MutableState objects that are read on each invocation, so updating
 * them changes the next draw without building a new drawer.
 */
package ui.progress

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class ArcDrawer(
    val strokeWidth: Float,
    val trackColor: Color,
    val indicatorColor: Color,
    val centerState: MutableState<Offset>,
    val sizeState: MutableState<Float>,
    val sweepState: MutableState<Float>
) : Function1<DrawScope, Unit> {
    /**
     * The track is drawn first so that the indicator paints over it. The bounding box is the
     * circle's square: for center (100, 100) and radius 40, topLeft is (60, 60) and size is 80 by
     * 80. In DrawScope, angles run clockwise in degrees and -90 points straight up.
     */
    override fun invoke(drawScope: DrawScope) {
        // Full circle as the track, centered on centerState with radius sizeState
        drawScope.drawArc(
            color = trackColor,
            startAngle = -90.0f,
            sweepAngle = 360.0f,
            useCenter = false,
            topLeft = centerState.value - Offset(sizeState.value, sizeState.value),
            size = Size(sizeState.value * 2, sizeState.value * 2),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
        )
        // The sweep is in degrees, not a fraction: 180 fills the right half of the ring, running
        // clockwise from the top.
        val sweep = sweepState.value
        drawScope.drawArc(
            color = indicatorColor,
            startAngle = -90.0f,
            sweepAngle = sweep,
            useCenter = false,
            topLeft = centerState.value - Offset(sizeState.value, sizeState.value),
            size = Size(sizeState.value * 2, sizeState.value * 2),
            style = Stroke(width = strokeWidth, cap = StrokeCap.Butt)
        )
    }
}
