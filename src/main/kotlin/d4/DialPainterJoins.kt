// The members the decompiled dial painter calls on Compose geometry, drawing and text, in the
// packed forms it builds (x or width in the high 32 bits).
package d4

import android.support.v4.media.session.a_2
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntSize
import m0.Offset
import Y6.UiUtils

private fun unpack(packed: Long) = androidx.compose.ui.geometry.Offset(Offset.unpackX(packed), Offset.unpackY(packed))

/** Offset minus: the packed [a] less the packed [b] (a box's top left from its centre). */
fun Offset.Companion.addPacked(a: Long, b: Long): Long =
    UiUtils.packFloatsToLong(unpackX(a) - unpackX(b), unpackY(a) - unpackY(b))

/** Offset plus: the packed [a] moved by the packed [b]. */
fun Offset.Companion.offsetBy(a: Long, b: Long): Long =
    UiUtils.packFloatsToLong(unpackX(a) + unpackX(b), unpackY(a) + unpackY(b))

/** Size(width, height) packed. */
fun a_2.r(width: Float, height: Float): Long = UiUtils.packFloatsToLong(width, height)

/** An arc (no centre) in the packed colour, in the box at the packed top left of the packed size. */
fun DrawScope.drawSegment(color: Long, startAngle: Float, sweepAngle: Float, topLeft: Long, size: Long, style: Stroke) {
    drawArc(
        Color(color.toULong()), startAngle, sweepAngle, false, unpack(topLeft),
        Size(Offset.unpackX(size), Offset.unpackY(size)), style = style
    )
}

/** IntSize packed (width in the high 32 bits), shifted. */
infix fun IntSize.shr(bits: Int): Long = packed(this) shr bits

/** IntSize packed (width in the high 32 bits), masked. */
infix fun IntSize.and(mask: Long): Long = packed(this) and mask

private fun packed(size: IntSize): Long = (size.width.toLong() shl 32) or (size.height.toLong() and 0xFFFFFFFFL)
