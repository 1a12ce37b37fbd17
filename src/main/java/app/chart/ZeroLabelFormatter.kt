/*
 * Returns zeroLabel for values that truncate to 0, from −0.9 to 0.9, and label for every other
 * value.
 */
package app.chart

import f8.f_2
import h8.o_2

class ZeroLabelFormatter(private val zeroLabel: String, private val label: String): o_2 {

    override fun a(drawContext: f_2, value: Double): String {
        val x = value.toInt()
        if (x == 0) {
            return zeroLabel
        }
        return label
    }
}
