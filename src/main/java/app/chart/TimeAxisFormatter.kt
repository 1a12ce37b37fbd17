/*
 * Turns an x value, read as seconds after baseTimeSec, into an axis label: hours and minutes for
 * the hour and day intervals, day of month for week and month.
 */
package app.chart

import app.model.ChartInterval
import f8.f_2
import h8.o_2
import java.util.Calendar
import java.util.Locale
import formatting.DateFormatter

class TimeAxisFormatter(private val baseTimeSec: Long,
    private val interval: ChartInterval): o_2 {

    override fun a(drawContext: f_2, value: Double): String {
        val x = value.toInt()
        val pattern = when (interval) {
            ChartInterval.HOUR_1, ChartInterval.HOUR_8, ChartInterval.DAY_1 -> {
                "HH:mm"
            }
            ChartInterval.WEEK_1, ChartInterval.MONTH_1 -> "d"
        }
        val timeSec = baseTimeSec + x
        val date = Calendar.getInstance()
        // Example: baseTimeSec 1000 and value 3600.7 give 4600 s, shown in the default time zone.
        date.timeInMillis = timeSec * 1000
        return DateFormatter.format(Locale.getDefault(), pattern, date.time)
    }
}
