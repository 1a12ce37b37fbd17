/*
 * Reserves no leading margin and uses the margin-drawing callback only to shift the canvas: on the
 * last line of an ellipsized layout it translates horizontally by the sum of LayoutPadding's left
 * and right ellipsis paddings.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.style.LeadingMarginSpan
import textlayout.LayoutPadding

/**
 * 文字列中の最終行の左端がEllipsisPadding分インデントされていた場合、元に戻す。
 */
internal class EllipsisIndentSpan : LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = 0

    override fun drawLeadingMargin(
        c: Canvas?,
        p: Paint?,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence?,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout?,
    ) {
        if (layout == null || p == null) return

        val line = layout.getLineForOffset(start)
        if (line == layout.lineCount - 1 && layout.getEllipsisCount(line) > 0) {
            val ellipsisPadding = LayoutPadding.ellipsizedLeftPadding(layout, line, p) +
                LayoutPadding.ellipsizedRightPadding(layout, line, p)
            if (ellipsisPadding != 0F) {
                // No save or restore wraps this translate, so the offset stays on the canvas for
                // whatever is drawn after it.
                c!!.translate(ellipsisPadding, 0F)
            }
        }
    }
}
