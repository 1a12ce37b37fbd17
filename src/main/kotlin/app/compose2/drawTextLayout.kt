package app.compose2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextLayoutResult
import m0.Offset

/** Draws a measured text in the packed colour at the packed top left (AppUtilsKt's drawTextLayout). */
fun drawTextLayout(drawScope: DrawScope, layout: TextLayoutResult, color: Long, topLeft: Long) {
    drawTextLayout(
        drawScope, layout, Color(color.toULong()),
        androidx.compose.ui.geometry.Offset(Offset.unpackX(topLeft), Offset.unpackY(topLeft))
    )
}
