/*
 * Formats an axis value with up to N decimals, N being the Int under pool in the draw context's
 * extra store.
 */
package app.chart

import f8.*
import h8.o_2
import java.text.DecimalFormat

class ExtraStoreDecimalFormatter: o_2 {

    override fun a(drawContext: f_2, value: Double): String {
        val decimalPrecision = drawContext.d().d[pool] as Int
        val stringBuilder = StringBuilder("#")
        if (decimalPrecision > 0) {
            stringBuilder.append(".")
        }
        for (i in 0..<decimalPrecision) {
            stringBuilder.append("#")
        }
        // Precision 2 gives pattern #.##, so 3.456 shows as 3.46; negatives use the U+2212 minus
        // sign.
        return DecimalFormat("$stringBuilder;\u2212$stringBuilder").format(value)
    }
}
