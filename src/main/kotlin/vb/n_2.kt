// Joins the obfuscated name of the terminal's time formatter: n_2.e formats a time in ms as HH:mm:ss.SSS.
package vb

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object n_2 {
    @JvmStatic
    fun e(time: Long): String = SimpleDateFormat("HH:mm:ss.SSS", Locale.getDefault()).format(Date(time))
}
