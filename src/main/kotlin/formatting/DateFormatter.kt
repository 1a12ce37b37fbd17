package formatting

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A date in a pattern of SimpleDateFormat, in the given locale. */
object DateFormatter {
    fun format(locale: Locale, pattern: String, date: Date): String = SimpleDateFormat(pattern, locale).format(date)
}
