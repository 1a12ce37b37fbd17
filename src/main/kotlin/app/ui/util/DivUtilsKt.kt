package app.ui.util

import java.util.Locale

object DivUtilsKt {
    /** The number with [fineness] digits after the point, as numeric properties show it. */
    fun formatFloat(fineness: Int, value: Float): String = "%.${fineness}f".format(Locale.ROOT, value)
}
