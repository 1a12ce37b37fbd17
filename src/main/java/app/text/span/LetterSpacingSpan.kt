/*
 * Sets the paint's letter spacing, in ems, for both measuring and drawing; for example, 0.1 at a
 * 20px text size adds about 2px per character.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class LetterSpacingSpan(
    val mode: Int,
    val letterSpacing: Float,
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // Every mode value takes the same assignment.
        when (this.mode.toInt()) {
            0 -> {
                paint.letterSpacing = letterSpacing
            }
            else -> {
                paint.letterSpacing = letterSpacing
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (this.mode.toInt()) {
            0 -> {
                paint.letterSpacing = letterSpacing
            }
            else -> {
                paint.letterSpacing = letterSpacing
            }
        }
    }
}
