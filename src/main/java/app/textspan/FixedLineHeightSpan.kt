/*
 * Forces the lines covered by the span to a fixed height. chooseHeight saves the font metrics on
 * the first line of the span and reuses them on later lines so that heights stay uniform. It then
 * rescales them through applyLineHeight, and a line containing a newline ends the saved run.
 */
package app.textspan

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan
import kotlin.math.roundToInt

class FixedLineHeightSpan(private val topPadding: Int, val lineHeight: Int, val limit: Int) : LineHeightSpan {

  private var inSpan = false
  private var savedTop = -1
  private var savedAscent = -1
  private var savedDescent = -1
  private var savedBottom = -1

  // Rescales ascent and descent so the line is exactly lineHeight tall, keeping top and bottom offsets
  fun applyLineHeight(fmi: Paint.FontMetricsInt) {
    if (lineHeight <= 0) return

    val totalLineHeight = fmi.descent - fmi.ascent
    val top = fmi.top - fmi.ascent
    val bottom = fmi.bottom - fmi.descent

    if (totalLineHeight > 0) {
      // Descent is scaled by lineHeight over the total height, then ascent takes the rest: ascent
      // -8, descent 2 and lineHeight 20 give descent 4 and ascent -16.
      val descent = (fmi.descent * (lineHeight * 1.0f / totalLineHeight)).roundToInt()
      fmi.descent = descent
      fmi.ascent = descent - lineHeight
      fmi.top = fmi.ascent + top
      fmi.bottom = fmi.descent + bottom
    }
  }

  override fun chooseHeight(
    text: CharSequence,
    start: Int,
    end: Int,
    spanstartv: Int,
    v: Int,
    fm: Paint.FontMetricsInt
  ) {
    if (text !is Spanned) return

    val spanStart = text.getSpanStart(this)
    val spanEnd = text.getSpanEnd(this)

    // Reuse the metrics saved on the first line of the span, or save them now
    if (inSpan) {
      fm.top = savedTop
      fm.ascent = savedAscent
      fm.descent = savedDescent
      fm.bottom = savedBottom
    } else if (start >= spanStart) {
      inSpan = true
      savedTop = fm.top
      savedAscent = fm.ascent
      savedDescent = fm.descent
      savedBottom = fm.bottom
    }

    if (start <= spanEnd && spanStart <= end) {
      if (start >= spanStart && end <= spanEnd) {
        applyLineHeight(fm)
      } else if (lineHeight > limit) {
        applyLineHeight(fm)
      }
    }

    // The line holding the span's start gets topPadding of extra space above it.
    if (start <= spanStart && spanStart <= end) {
      if (topPadding > 0) {
        fm.top -= topPadding
        fm.ascent -= topPadding
      }
    }

    // A newline ends the paragraph, so the next line saves fresh metrics.
    if ("\n" in text.subSequence(start, end).toString()) {
      inSpan = false
    }
  }
}
