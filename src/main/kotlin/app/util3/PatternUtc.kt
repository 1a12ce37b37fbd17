package app.util3

import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.char

/** Date and time with a space between them, then the offset ("2024-05-01 12:30:00Z"). */
fun DateTimeFormatBuilder.WithDateTimeComponents.patternUTC() {
    date(LocalDate.Formats.ISO)
    char(' ')
    time(LocalTime.Formats.ISO)
    offset(UtcOffset.Formats.ISO)
}
