// Joins the Compose graphics calls that DrawUtils' library copies make under obfuscated names (packed
// Long offsets, sizes and colours as R8 passes them) to the real DrawScope, Offset and Size.
package app.grid2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Two floats packed as Compose packs an Offset or Size: the first in the high 32 bits. */
fun packFloats(first: Float, second: Float): Long =
    (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

/**
 * Reads the high 32 bits of a packed pair as a float, which is an offset's x: packFloats(3f, 4f)
 * gives 3f here.
 */
fun Offset.Companion.e(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

/**
 * Reads the low 32 bits as the y, so packFloats(3f, 4f) gives 4f.
 */
fun Offset.Companion.f(packed: Long): Float = Float.fromBits(packed.toInt())

/**
 * Rebuilds the whole Offset from both halves of the packed value.
 */
fun Offset.Companion.g(packed: Long): Offset = Offset(e(packed), f(packed))

/**
 * Sizes use the same layout as offsets, with the width in the high half and the height in the low
 * half.
 */
fun Size.Companion.d(packed: Long): Float = Float.fromBits((packed shr 32).toInt())

fun Size.Companion.b(packed: Long): Float = Float.fromBits(packed.toInt())

private fun size(packed: Long) = Size(Size.d(packed), Size.b(packed))

/** The precondition on a corner radius: it may not be negative. */
object f_2 {
    // Throws IllegalArgumentException naming the value for any negative input, while zero passes.
    fun a(value: Int) = require(value >= 0) { "Negative value: $value" }
}

/** Fill, the default draw style. */
val Fill.a: DrawStyle get() = Fill

/**
 * Packs the draw area's centre so that it can be fed back into the Long-taking helpers below.
 */
fun DrawScope.V(): Long = packFloats(center.x, center.y)

fun DrawScope.f(): Long = packFloats(size.width, size.height)

/**
 * A null style falls back to Fill here and in each rect helper below.
 */
fun DrawScope.y(color: Long, radius: Float, center: Long, style: DrawStyle?) =
    drawCircle(Color(color.toULong()), radius, Offset.g(center), style = style ?: Fill)

/**
 * The source region runs from srcOffset to the image's far corner, so its size is the image size
 * minus the offset. Every coordinate is cut to whole pixels by toInt, so 2.7f becomes 2.
 */
fun DrawScope.i0(image: ImageBitmap, srcOffset: Long, topLeft: Long, dstSize: Long, alpha: Float, colorFilter: ColorFilter?, blendMode: Int) =
    drawImage(
        image,
        IntOffset(Offset.e(srcOffset).toInt(), Offset.f(srcOffset).toInt()),
        IntSize(image.width - Offset.e(srcOffset).toInt(), image.height - Offset.f(srcOffset).toInt()),
        IntOffset(Offset.e(topLeft).toInt(), Offset.f(topLeft).toInt()),
        IntSize(Size.d(dstSize).toInt(), Size.b(dstSize).toInt()),
        alpha,
        colorFilter = colorFilter
    )

fun DrawScope.s(color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int) =
    drawLine(Color(color.toULong()), Offset.g(start), Offset.g(end), strokeWidth)

fun DrawScope.u(path: Path, brush: Brush, alpha: Float, style: DrawStyle, blendMode: Int) =
    drawPath(path, brush, alpha, style)

fun DrawScope.Y(path: Path, color: Long, style: DrawStyle) = drawPath(path, Color(color.toULong()), style = style)

/**
 * Inside these rect helpers the Long parameter named size hides DrawScope.size, so size(size)
 * resolves to the private unpacker above.
 */
fun DrawScope.d(brush: Brush, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?) =
    drawRect(brush, Offset.g(topLeft), size(size), alpha, style ?: Fill)

fun DrawScope.v(color: Long, topLeft: Long, size: Long, alpha: Float, style: DrawStyle?, colorFilter: ColorFilter?, blendMode: Int) =
    drawRect(Color(color.toULong()), Offset.g(topLeft), size(size), alpha, style ?: Fill, colorFilter)

/**
 * The packed corner radius gives x from the high half and y from the low half, so the corners may
 * be elliptical.
 */
fun DrawScope.e(brush: Brush, topLeft: Long, size: Long, cornerRadius: Long, alpha: Float, style: DrawStyle?) =
    drawRoundRect(brush, Offset.g(topLeft), size(size), CornerRadius(Offset.e(cornerRadius), Offset.f(cornerRadius)), alpha, style ?: Fill)

fun DrawScope.b0(color: Long, topLeft: Long, size: Long, cornerRadius: Long, style: DrawStyle?) =
    drawRoundRect(Color(color.toULong()), Offset.g(topLeft), size(size), CornerRadius(Offset.e(cornerRadius), Offset.f(cornerRadius)), style ?: Fill)

/** Runs on the given dispatcher within the scope's context. */
suspend fun CoroutineScope.a(context: CoroutineContext) = withContext(coroutineContext + context) {}

/** Composer.apply with a ComposeUiNode setter given as [F0.h_2]. */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.Composer.b(value: Int, block: F0.h_2) = apply(value, block as Any.(Int) -> Unit)
