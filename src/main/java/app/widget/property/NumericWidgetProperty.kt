/*
 * Numeric properties render parsable input with exactly precision decimals, else log and return it
 * unchanged.
 */
package app.widget.property

import app.logging.AppLogger

sealed class NumericWidgetProperty : WidgetProperty2() {
    abstract val precision: Int

    final override fun convert(value: String): String {
        // Precision 2: "3.14159" becomes "3.14"; Locale.ROOT keeps a dot as separator.
        return value.toFloatOrNull()?.let { input -> "%.${precision}f".format(java.util.Locale.ROOT, input) }
            ?: value.also {
                AppLogger.log("$value wasn't convert to numeric")
            }
    }
}
