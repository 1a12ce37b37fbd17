/*
 * Applies fontSize when text is drawn; when text is measured, sub 0 sets the size directly, while
 * any other value stretches the glyphs horizontally instead.
 */
package app.textspan

import android.text.TextPaint
import android.text.style.MetricAffectingSpan
import android.text.style.ParagraphStyle

class ScaledTextSpan(val fontSize: Int, val sub: Int) : MetricAffectingSpan(), ParagraphStyle {
    override fun updateDrawState(paint: TextPaint) {
        paint.textSize = fontSize.toFloat()
    }

    override fun updateMeasureState(paint: TextPaint) {
        if (sub == 0) paint.textSize = fontSize.toFloat()
        else {
            // A fontSize of 20 over a textSize of 10 gives a horizontal scale of 2.
            val scale = fontSize / paint.textSize
            paint.textScaleX = scale
        }
    }
}
