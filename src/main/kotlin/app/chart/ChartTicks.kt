package app.chart

import app.model.ChartInterval
import com.patrykandpatrick.vico.core.common.data.ExtraStore

/** The chart's extra-store key of the value labels' decimal places. */
val pool = ExtraStore.Key<Int>()

/** The window's length in seconds, as TaskHandler.buildWidgetDataQuery looks back (HOUR_8 spans 4 hours there). */
fun getIntervalSeconds(interval: ChartInterval): Int = when (interval) {
    ChartInterval.HOUR_1 -> 3600
    ChartInterval.HOUR_8 -> 4 * 3600
    ChartInterval.DAY_1 -> 86400
    ChartInterval.WEEK_1 -> 7 * 86400
    ChartInterval.MONTH_1 -> 30 * 86400
}

/** How many x ticks a chart of this width shows: a tick per day over a week, more ticks on wide charts. */
fun getXTickCount(interval: ChartInterval, chartWidthDp: Int): Int = when (interval) {
    ChartInterval.WEEK_1 -> 7
    else -> if (chartWidthDp < 500) 4 else if (chartWidthDp < 760) 6 else 8
}
