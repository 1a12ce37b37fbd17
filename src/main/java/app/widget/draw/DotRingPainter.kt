/*
 * Draws four ring segments through UiUtils.drawRingSegment, one per quarter turn from a base angle
 * taken from rotation, with colorA and colorB alternating.
 */
package app.widget.draw

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import Y6.*
import u.*

/**
 * Supporting painter that draws two alternating colors every 90 degrees.
 */
class DotRingPainter(
    private val colorA: Color,
    private val colorB: Color,
    private val dimens: Stroke,
    private val rotation: G_2
) : (DrawScope) -> Unit {
    override fun invoke(canvas: DrawScope) {
        // The value is truncated to Int before adding 270, so fractions are dropped: 45.7 becomes
        // 45, giving a base angle of 315.
        val baseRot = ((rotation.e.value as Number).toInt() + 270f)
        val radius = dimens.width / 2f
        // Subtracting the full stroke width keeps a stroke-width margin: a 100px canvas with an
        // 8px stroke gives radius 4 and distance 92.
        val distance = (canvas.size.minDimension - (radius * 2f))

        UiUtils.drawRingSegment(canvas, baseRot, colorA, dimens, radius, distance)
        UiUtils.drawRingSegment(canvas, baseRot + 90, colorB, dimens, radius, distance)
        UiUtils.drawRingSegment(canvas, baseRot + 180, colorA, dimens, radius, distance)
        UiUtils.drawRingSegment(canvas, baseRot + 270, colorB, dimens, radius, distance)
    }
}
