package app.grid2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import m0.Offset

/** A filled circle of the packed colour around the packed centre. */
fun drawCircleWithDefaults(drawScope: DrawScope, color: Long, radius: Float, center: Long) {
    drawScope.drawCircle(
        Color(color.toULong()), radius,
        androidx.compose.ui.geometry.Offset(Offset.unpackX(center), Offset.unpackY(center))
    )
}
