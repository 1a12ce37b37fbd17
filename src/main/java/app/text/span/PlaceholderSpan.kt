/*
 * Replaces its text with a zero-size slot: getSize records the paint's font metrics, sets width
 * and height to 0, writes the line's vertical metrics and returns the width. getHeight and
 * getFontMetrics depend on state set there, so they must run after measurement.
 */
package app.text.span

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ReplacementSpan
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min

internal class PlaceholderSpan : ReplacementSpan() {
    private var width = 0
    private var height = 0
    private var laidOut = false
    /**
     * If getFontMetrics reads this lateinit before getSize has run, it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var fontMetrics: Paint.FontMetricsInt

    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint,
    ) {
        // placeholderのwidth, heightは0に指定しているため、特に何も書く必要が無い
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fm: Paint.FontMetricsInt?,
    ): Int {
        laidOut = true
        paint.textSize
        fontMetrics = paint.fontMetricsInt
        // Ascent is negative and descent positive for normal fonts, for example -20 and 5; equal
        // values would mean a zero-height line.
        if (fontMetrics.descent <= fontMetrics.ascent) {
            throw IllegalArgumentException("Invalid fontMetrics: line height can not be negative.")
        }

        width = ceil(0f).toInt()

        height = ceil(0f).toInt()

        // 行の垂直方向のMetricsを変更する
        if (fm != null) {
            fm.ascent = fontMetrics.ascent
            fm.descent = fontMetrics.descent
            fm.leading = fontMetrics.leading

            // ascentがplaceholderの高さに届かない場合は、ascentをplaceholderのheightで上書き
            if (fm.ascent > -height) {
                fm.ascent = -height
            }

            fm.top = min(fontMetrics.top, fm.ascent)
            fm.bottom = max(fontMetrics.bottom, fm.descent)
        }

        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return width
    }

    fun getHeight(): Int {
        check(laidOut) { "PlaceholderSpan is not laid out yet." }
        return height
    }

    fun getFontMetrics(): Paint.FontMetricsInt = fontMetrics
}
