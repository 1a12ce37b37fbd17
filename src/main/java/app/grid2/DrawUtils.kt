/*
 * Groups stateless helpers on one object that forward drawing calls, combine hashes, build
 * strings, map integer codes and manage a subscription collection. Each draw helper calls a single
 * DrawScope method and takes an integer mask: each set bit swaps one argument for a fixed value or
 * a value taken from the scope, and clear bits pass the argument through. The object keeps no
 * state of its own. The subscription helpers work on the collection owned by the passed d_2, so
 * adding and closing must go through the same instance.
 */
package app.grid2

import androidx.compose.ui.graphics.drawscope.DrawScope as H_2
import F0.h_2
import Q9.r2_2
import U.*
import Z9.u_2
import android.graphics.Paint
import androidx.compose.ui.geometry.Offset as b_2
import androidx.compose.ui.geometry.Size as e_2
import androidx.compose.ui.graphics.Path as K_2
import androidx.compose.ui.graphics.Brush as T_2
import androidx.compose.ui.graphics.ImageBitmap as g_2
import androidx.compose.ui.graphics.Path as i_2
import androidx.compose.ui.graphics.ColorFilter as l_2
import androidx.compose.ui.graphics.Brush as o_2
import n0.t_2
import o9.d_2
import androidx.compose.ui.graphics.drawscope.DrawScope as P0d2
import androidx.compose.ui.graphics.drawscope.DrawStyle as P0e2
import androidx.compose.ui.graphics.drawscope.Fill as P0g2
import androidx.compose.ui.graphics.drawscope.DrawStyle as P0h2
import q8.c_2
import q8.q_2
import w6.U0_2
import w6.j0_2
import w6.u1_2
import w6.s
import z.k_2
import kotlinx.coroutines.CoroutineScope as y_2
import kotlinx.coroutines.Dispatchers as Z0g2
import kotlin.NoWhenBranchMatchedException
import android.support.v4.media.session.a_2 as Support

object DrawUtils {
    @Suppress("NOTHING_TO_INLINE")
    inline fun newCollector(composer: p_2): k_2 = androidx.compose.foundation.interaction.MutableInteractionSource().apply(composer::a0)

    /**
     * Calls f_2.a on each of the five values in argument order and checks nothing itself.
     */
    inline fun requireNonNegative(
        topRadius: Int,
        topRadius2: Int,
        bottomRadius: Int,
        topRadius3: Int,
        topRadius4: Int
    ) {
        f_2.a(topRadius)
        f_2.a(topRadius2)
        f_2.a(bottomRadius)
        f_2.a(topRadius3)
        f_2.a(topRadius4)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun writeIndexedValue(
        slot: Int,
        composer: p_2,
        movableContentOf: Int,
        changes: h_2
    ) {
        composer.a0(slot)
        composer.b(movableContentOf, changes)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun appendLabeledLong(
        value: Long,
        name: String,
        stringBuilder: StringBuilder
    ) {
        stringBuilder.append(t_2.i(value))
        stringBuilder.append(name)
    }


    /**
     * Calls p() on the result of j() before w(by) runs on the same measurements object.
     */
    inline fun clearAndSetOffset(
        measurements: m1.f_2,
        by: Long
    ) {
        measurements.j().p()
        measurements.w(by)
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun clearAndFinish(measurements: u1_2) {
        measurements.h().p()
        measurements.k0()
    }
    /**
     * Codes 1 to 9 map to fixed names, for example 7 gives "CENTER"; any other code, including 0,
     * throws NullPointerException instead of returning.
     */
    fun alignmentName(alignment: Int): String {
        return when (alignment) {
            1 -> "NONE"
            2 -> "LEFT"
            3 -> "TOP"
            4 -> "RIGHT"
            5 -> "BOTTOM"
            6 -> "BASELINE"
            7 -> "CENTER"
            8 -> "CENTER_X"
            9 -> "CENTER_Y"
            else -> throw NullPointerException()
        }
    }

    /**
     * A null subscription is ignored, and so is the sentinel c_2.K1; everything else is added to
     * the collection.
     */
    fun addSubscription(
        subscriptions: d_2,
        subscription: c_2?
    ) {
        if (subscription != null && subscription != c_2.K1) {
            subscriptions.subscriptions += subscription
        }
    }

    /**
     * Closes each entry in iteration order and then empties the collection, so a second call
     * closes nothing; if a close throws, the clear is skipped and the entries stay.
     */
    fun closeSubscriptions(subscriptions: d_2) {
        for (sub in subscriptions.subscriptions) sub.close()
        subscriptions.subscriptions.clear()
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun validateCallback(
        div: r2_2,
        callBack: q_2
    ) {}

    /**
     * The first component is e_2.d(a) minus b_2.e(b) and the second is e_2.b(a) minus b_2.f(b);
     * packFloats packs the two differences into one Long.
     */
    fun subtractOffsets(a: Long, b: Long): Long =
        packFloats(e_2.d(a) - b_2.e(b), e_2.b(a) - b_2.f(b))

    /**
     * Passes Dispatchers.Main to the scope's a and returns its result; because the function is
     * suspend, it can only be called from a coroutine.
     */
    suspend fun runOnMainDispatcher(scope: y_2) = scope.a(Z0g2.Main)

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawCircleWithDefaults(
        drawScope: P0d2,
        color: Long,
        radius: Float,
        center: Long,
        style: P0e2?,
        isVector: Int
    ) {
        drawScope.y(
            color,
            radius,
            if ((isVector and 0b0100) != 0) drawScope.V() else center,
            if ((isVector and 0b1_0000) != 0) P0g2.a else style
        )
    }

    /**
     * The source offset is always 0L; bit 0b1_0000 passes topLeft in place of dstSize, bit
     * 0b10_0000 forces alpha to 1.0f and bit 0b10_0000_0000 forces blendMode to 1, so mask 544
     * fixes alpha and blend mode but keeps dstSize.
     */
    inline fun drawImageWithDefaults(
        drawScope: P0d2,
        image: g_2,
        topLeft: Long,
        dstSize: Long,
        alpha: Float,
        colorFilter: l_2?,
        blendMode: Int,
        isVector: Int
    ) {
        drawScope.i0(
            image,
            0L,
            topLeft,
            if ((isVector and 0b1_0000) != 0) topLeft else dstSize,
            if ((isVector and 0b10_0000) != 0) 1.0f else alpha,
            colorFilter,
            if ((isVector and 0b10_0000_0000) != 0) 1 else blendMode
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawStrokedPath(
        scope: H_2,
        brush: T_2,
        start: Long,
        end: Long,
        strokeWidth: Float,
        alpha: Float,
        isVector: Int
    ) {
        val resolvedAlpha = if ((isVector and 0b100_0000) != 0) 1.0f else alpha
        scope.drawLine(brush, b_2.g(start), b_2.g(end), strokeWidth, alpha = resolvedAlpha)
    }

    /**
     * Only the last argument is masked: when forceRealTime has bit 0b1_0000, 0 is passed;
     * otherwise the isVector value is passed.
     */
    inline fun drawArc(
        drawScope: P0d2,
        color: Long,
        startAngle: Long,
        sweepAngle: Long,
        useCenter: Float,
        isVector: Int,
        forceRealTime: Int
    ) {
        drawScope.s(
            color,
            startAngle,
            sweepAngle,
            useCenter,
            if ((forceRealTime and 0b1_0000) != 0) 0 else isVector
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawBitmap(
        drawScope: P0d2,
        image: K_2,
        offset: o_2,
        compositingStrategy: Float,
        colorFilter: P0h2,
        isVector: Int
    ) {
        drawScope.u(
            image,
            offset,
            if ((isVector and 0b100) != 0) 1.0f else compositingStrategy,
            if ((isVector and 0b1000) != 0) P0g2.a else colorFilter,
            if ((isVector and 0b10_0000) != 0) 3 else 0
        )
    }

    /**
     * Only brush is masked: bit 0b1000 replaces it with Fill.a, while path and color always pass
     * through.
     */
    inline fun drawPath(
        drawScope: P0d2,
        path: i_2,
        color: Long,
        brush: P0h2,
        isVector: Int
    ) {
        drawScope.Y(
            path,
            color,
            if ((isVector and 0b1000) != 0) P0g2.a else brush
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawBitmapOffset(
        scope: H_2,
        image: o_2,
        color: Long,
        size: Long,
        colorFilter: Float,
        style: P0e2?,
        isVector: Int
    ) {
        scope.d(
            image,
            if ((isVector and 0b10) != 0) 0L else color,
            if ((isVector and 0b100) != 0)
                subtractOffsets(scope.f(), if ((isVector and 0b10) != 0) 0L else color) else size,
            if ((isVector and 0b1000) != 0) 1.0f else colorFilter,
            if ((isVector and 0b1_0000) != 0) P0g2.a else style
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawRectWithDefaults(
        drawScope: P0d2,
        color: Long,
        topLeft: Long,
        size: Long,
        colorFilter: Float,
        isVector: P0h2?,
        forceRealTime: l_2?,
        i: Int
    ) {
        drawScope.v(
            color,
            if ((i and 0b10) != 0) 0L else topLeft,
            if ((i and 0b100) != 0)
                subtractOffsets(
                    drawScope.f(),
                    if ((i and 0b10) != 0) 0L else topLeft
                ) else size,
            if ((i and 0b1000) != 0) 1.0f else colorFilter,
            if ((i and 0b1_0000) != 0) P0g2.a else isVector,
            if ((i and 0b10_0000) != 0) null else forceRealTime,
            if ((i and 0b100_0000) != 0) 3 else 0
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawStrokeWithDefaults(
        scope: H_2,
        path: T_2,
        brush: Long,
        color: Long,
        alpha: Long,
        colorFilter: P0e2?,
        isVector: Int
    ) {
        scope.e(
            path,
            if ((isVector and 0b10) != 0) 0L else brush,
            if ((isVector and 0b100) != 0)
                subtractOffsets(scope.f(),
                    if ((isVector and 0b10) != 0) 0L else brush) else color,
            alpha,
            1.0f,
            if ((isVector and 0b10_0000) != 0) P0g2.a else colorFilter
        )
    }

    @Suppress("NOTHING_TO_INLINE")
    inline fun drawTextRun(
        drawScope: P0d2,
        textLayoutResult: Long,
        topLeft: Long,
        start: Long,
        end: Long,
        isVector: P0e2?,
        colorFilter: Int
    ) {
        drawScope.b0(
            textLayoutResult,
            if ((colorFilter and 0b10) != 0) 0L else topLeft,
            start,
            end,
            isVector
        )
    }

    /**
     * Codes 1 to 5 map to 0 to 4, code 6 maps to 99, and any other code throws
     * NullPointerException.
     */
    fun toEdgeIndex(edge: Int): Int {
        return when (edge) {
            1 -> 0
            2 -> 1
            3 -> 2
            4 -> 3
            5 -> 4
            6 -> 99
            else -> throw NullPointerException()
        }
    }

    /**
     * Computes (a - b) * t + size; for example a=3, b=1, t=0.5 and size=10 give 11.
     */
    fun lerpScaled(a: Float, b: Float, t: Float, size: Float): Float {
        return (a - b) * t + size
    }

    /**
     * Adds the raw IEEE bits of value to hash and multiplies by prime with wrapping Int
     * arithmetic; floatToIntBits gives every NaN one bit pattern, while 0.0f and -0.0f hash
     * differently.
     */
    fun hashFloat(value: Float, hash: Int, prime: Int): Int {
        val bits = java.lang.Float.floatToIntBits(value)
        return (hash + bits) * prime
    }

    /**
     * Combines in the same way as hashFloat but takes the Int from u_2.a(value).
     */
    fun hashLong(hash: Int, prime: Int, value: Long): Int {
        val hashed = u_2.a(value)
        return (hash + hashed) * prime
    }

    /**
     * obj!! throws NullPointerException for null before any exception is built; otherwise the
     * class lookup is discarded and a ClassCastException with no message is returned, not thrown.
     */
    fun castFailure(obj: Any?): ClassCastException {
        obj!!::class.java
        return ClassCastException()
    }

    /**
     * b comes first, so concatLong(5, "id=") gives "id=5".
     */
    fun concatLong(a: Long, b: String): String {
        val sb = StringBuilder(b)
        sb.append(a)
        return sb.toString()
    }

    fun concatStrings(a: String, b: String): String {
        val sb = StringBuilder(a)
        sb.append(b)
        return sb.toString()
    }

    /**
     * Changes the builder passed in and returns its whole content, not just the two appended
     * values.
     */
    fun appendFloatAndChar(sb: StringBuilder, value: Float, char: Char): String {
        sb.append(value)
        sb.append(char)
        return sb.toString()
    }

    /**
     * The order is sep, then suffix, then prefix, so buildLabel(3, "row", "px") holds "row3px";
     * the builder itself is returned so callers can keep appending.
     */
    fun buildLabel(suffix: Int, sep: String, prefix: String): StringBuilder {
        val sb = StringBuilder(sep)
        sb.append(suffix)
        sb.append(prefix)
        return sb
    }

    /**
     * Calls Q(index) and then p(isVector) on ref, and returns the exception for the caller to
     * throw.
     */
    fun badBranchError(index: Int, ref: p_2, isVector: Boolean): NoWhenBranchMatchedException {
        ref.Q(index)
        ref.p(isVector)
        return NoWhenBranchMatchedException()
    }

    /**
     * Calls p() and then u() on the object from source.s() before returning it, so callers get it
     * after both calls.
     */
    fun openTransaction(source: j0_2): U0_2 {
        val transaction = source.s()
        transaction.p()
        transaction.u()
        return transaction
    }
}
