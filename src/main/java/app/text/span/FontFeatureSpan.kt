/*
 * Applies one font feature settings string to the paint during both measuring and drawing, so
 * measured widths match the drawn glyphs.
 */
package app.text.span

import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class FontFeatureSpan(
    val fontFeatureSettings: String,
    val mode: Int,
) : MetricAffectingSpan() {
    override fun updateDrawState(paint: TextPaint) {
        // Both branches make the same assignment, so the span behaves the same for every mode
        // value.
        when (this.mode.toInt()) {
            0 -> {
                paint.fontFeatureSettings = fontFeatureSettings
            }
            else -> {
                paint.fontFeatureSettings = fontFeatureSettings
            }
        }
    }

    override fun updateMeasureState(paint: TextPaint) {
        when (this.mode.toInt()) {
            0 -> {
                paint.fontFeatureSettings = fontFeatureSettings
            }
            else -> {
                paint.fontFeatureSettings = fontFeatureSettings
            }
        }
    }
}
