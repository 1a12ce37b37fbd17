/*
 * Sets the paint's typeface for both measurement and drawing, so text in the span is laid out and
 * rendered with the same font.
 */
package app.text.span

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class TypefaceSpan(
    val typeface: Typeface,
    val mode: Int,
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // The mode value does not change which assignment runs.
        when (this.mode.toInt()) {
            0 -> {
                paint.typeface = typeface
            }
            else -> {
                paint.typeface = typeface
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (this.mode.toInt()) {
            0 -> {
                paint.typeface = typeface
            }
            else -> {
                paint.typeface = typeface
            }
        }
    }
}
