/*
 * Draw callback for a circular dial that reads pivot, radius, angle and center text from state
 * holders on each call, so every frame uses current values. It makes two drawSegment calls with
 * shared geometry, then places dots by cos and sin around the pivot, then draws measured text
 * centered on those dots and on the pivot. Later draws paint over earlier ones.
 */
package d4

import U.MutableStateHolder
import Y6.UiUtils
import n0.ColorValue
import O0.TextMeasurer
import app.grid2.drawCircleWithDefaults
import app.compose2.drawTextLayout
import kotlin.math.cos
import kotlin.math.sin

private class DialPainter(
    private val strokeWidth: Float,
    private val outerColor: Long,
    private val innerColor: Long,
    private val lowerLabel: String?,
    private val textColor: Long,
    private val labelSize: Float,
    private val upperLabel: String?,
    private val centerLabel: MutableStateHolder<String?>,
    unusedStrokeWidth: Float,
    private val pivot: MutableStateHolder<m0.Offset>,
    private val radius: MutableStateHolder<Float>,
    private val angle: MutableStateHolder<Float>,
    private val textStyle: O0.TextMeasurer,
    private val fontFamily: O0.FontFamilyResolver,
    private val labelColor: Long,
    private val centerStyle: O0.TextMeasurer,
    private val centerFamily: O0.FontFamilyResolver,
    private val centerColor: Long,
    private val lowerStyle: O0.TextMeasurer,
    unusedA: MutableStateHolder<*>,
    unusedB: MutableStateHolder<*>
) : (p0.DrawScope) -> Unit {
    override fun invoke(scope: p0.DrawScope) {
        // Fixed track drawn with outerColor, -240 and 293. The offset combines the pivot with
        // (radius, radius) through addPacked, and both size arguments are radius * 2.
        scope.drawSegment(
            this.outerColor,
            -240f,
            293f,
            m0.Offset.addPacked(
                this.pivot.value.packedValue,
                UiUtils.packFloatsToLong(this.radius.value, this.radius.value)
            ),
            android.support.v4.media.session.a_2.r(
                this.radius.value * 2f,
                this.radius.value * 2f
            ),
            p0.Stroke(width = this.strokeWidth)
        )
        // Same offset, size and stroke as the track, but uses innerColor, 120 in place of -240,
        // and the live angle in place of 293, so this part follows angle on every redraw.
        scope.drawSegment(
            this.innerColor,
            120f,
            this.angle.value,
            m0.Offset.addPacked(
                this.pivot.value.packedValue,
                UiUtils.packFloatsToLong(this.radius.value, this.radius.value)
            ),
            android.support.v4.media.session.a_2.r(
                this.radius.value * 2f,
                this.radius.value * 2f
            ),
            p0.Stroke(width = this.strokeWidth)
        )

        // Lower dot, drawn only when lowerLabel is non-null. It sits at 1.0471975511965976 radians
        // (60 degrees) and uses textColor passed through withAlpha with 0.7.
        if (this.lowerLabel != null) {
            drawCircleWithDefaults(
                scope,
                ColorValue.withAlpha(0.7f, this.textColor),
                this.labelSize,
                m0.Offset.offsetBy(
                    this.pivot.value.packedValue,
                    UiUtils.packFloatsToLong(
                        this.radius.value * cos(1.0471975511965976).toFloat(),
                        this.radius.value * sin(1.0471975511965976).toFloat()
                    )
                )
            )
        }
        // The knob adds 120 to angle and converts the sum to radians, so angle 0 lands at 120
        // degrees, the upper dot's spot. Only an angle of exactly 300 draws at full labelSize; at
        // 300 the sum is 420 degrees, which cos and sin treat as 60, the lower dot's spot. With
        // labelSize 20, any other angle gives radius 12.
        drawCircleWithDefaults(
            scope,
            this.textColor,
            if (this.angle.value != 300f) (this.labelSize * 0.6f) else this.labelSize,
            m0.Offset.offsetBy(
                this.pivot.value.packedValue,
                UiUtils.packFloatsToLong(
                    this.radius.value * cos((this.angle.value + 120f) * Math.PI / 180f).toFloat(),
                    this.radius.value * sin((this.angle.value + 120f) * Math.PI / 180f).toFloat()
                )
            )
        )
        // Upper dot and upper label sit at 2.0943951023931953 radians (120 degrees), and both are
        // drawn only when upperLabel is non-null.
        if (this.upperLabel != null) {
            drawCircleWithDefaults(
                scope,
                this.textColor,
                this.labelSize,
                m0.Offset.offsetBy(
                    this.pivot.value.packedValue,
                    UiUtils.packFloatsToLong(
                        this.radius.value * cos(2.0943951023931953).toFloat(),
                        this.radius.value * sin(2.0943951023931953).toFloat()
                    )
                )
            )
            val upperLayout = TextMeasurer.measure(
                this.textStyle,
                O0.AnnotatedString(this.upperLabel),
                this.fontFamily
            )
            // Centers the text on the dot by subtracting half of the layout size's upper 32 bits
            // from x and half of its lower 32 bits from y. The halves use integer division, so a
            // width of 41 shifts by 20, not 20.5.
            drawTextLayout(
                scope,
                upperLayout,
                this.labelColor,
                m0.Offset.offsetBy(
                    this.pivot.value.packedValue,
                    UiUtils.packFloatsToLong(
                        cos(2.0943951023931953).toFloat() * this.radius.value - (upperLayout.size shr 32).toInt() / 2,
                        this.radius.value * sin(2.0943951023931953).toFloat() - (upperLayout.size and 0xFFFFFFFFL).toInt() / 2
                    )
                )
            )
        }
        // When the state holds null, no center text is drawn. This label passes positive float
        // halves of the measured size to addPacked, so odd sizes keep their fraction.
        val text = this.centerLabel.value
        if (text != null) {
            val centerLayout = TextMeasurer.measure(this.centerStyle, O0.AnnotatedString(text), this.centerFamily)
            drawTextLayout(
                scope,
                centerLayout,
                this.centerColor,
                m0.Offset.addPacked(
                    this.pivot.value.packedValue,
                    UiUtils.packFloatsToLong(
                        (centerLayout.size shr 32).toInt() / 2f,
                        (centerLayout.size and 0xFFFFFFFFL).toInt() / 2f
                    )
                )
            )
        }
        // Measured with lowerStyle but the shared fontFamily, drawn last over everything else, and
        // centered on the 60-degree dot with the same integer halving.
        if (this.lowerLabel != null) {
            val lowerLayout = TextMeasurer.measure(
                this.lowerStyle,
                O0.AnnotatedString(this.lowerLabel),
                this.fontFamily
            )
            drawTextLayout(
                scope,
                lowerLayout,
                this.labelColor,
                m0.Offset.offsetBy(
                    this.pivot.value.packedValue,
                    UiUtils.packFloatsToLong(
                        cos(1.0471975511965976).toFloat() * this.radius.value - (lowerLayout.size shr 32).toInt() / 2,
                        this.radius.value * sin(1.0471975511965976).toFloat() - (lowerLayout.size and 0xFFFFFFFFL).toInt() / 2
                    )
                )
            )
        }
    }
}
