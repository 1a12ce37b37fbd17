/*
 * Turns a list of timestamped property readings into one chart series whose x values are seconds
 * after startTimeSec and whose y values come from valueProvider. The series is padded at x =
 * intervalSec − 1 and x = 0, added to the builder, and the widget width is stored in the chart
 * context.
 */
package app.chart

import app.core.ChartContext
import app.model.ChartInterval
import app.model.WidgetPropertyLightData
import app.widget.WidgetWidth
import app.logging.AppLogger
import U.W_2
import h8.*
import widget.property.WidgetProperty

class ChartDataUpdater(private val entries: ArrayList<WidgetPropertyLightData>,
    private val startTimeSec: Long,
    private val chartContext: ChartContext,
    private val intervalState: W_2<*>,
    private val valueProvider: WidgetProperty,
    private val widthDp: WidgetWidth): (r_2) -> Unit {

    override fun invoke(chartEntryModelBuilder: r_2) {
        val interval = intervalState.value as ChartInterval
        val intervalSec = getIntervalSeconds(interval)
        val measuredTimeStart = System.currentTimeMillis()
        val dataPoints = mutableListOf<Pair<Float, Float>>()
        // entries must be non-empty; an empty list throws IndexOutOfBoundsException here.
        val lastDataPoint = entries[entries.size - 1]
        val firstDataPoint = entries[0]
        // Extend the series to both ends of the interval
        val startSec = firstDataPoint.unixTime / 1000 - startTimeSec
        // unixTime is divided by 1000, so it is in milliseconds. Example: intervalSec 3600 and a
        // first reading 600 s after startTimeSec give startSec 600, so (3599, first value) is
        // added.
        if (startSec != intervalSec.toLong()) {
            dataPoints.add(
                Pair(
                    intervalSec.toFloat() - 1,
                    valueProvider.getValueFor(firstDataPoint.value)
                )
            )
        }
        entries.forEach { dataPoint ->
            dataPoints.add(
                Pair((dataPoint.unixTime / 1000 - startTimeSec).toFloat(),
                    valueProvider.getValueFor(dataPoint.value)))
        }
        val endSec = lastDataPoint.unixTime / 1000 - startTimeSec
        // The last reading's value is repeated at x = 0 unless that reading already sits there.
        if (endSec != 0L) {
            dataPoints.add(
                Pair(0f, valueProvider.getValueFor(lastDataPoint.value)))
        }
        val chartEntryList = dataPoints.toList()
        val measuredTimeVal = System.currentTimeMillis() - measuredTimeStart
        AppLogger.logger.log("measuredTimeMillis=$measuredTimeVal")
        chartEntryModelBuilder.a.add(
            chartEntryList.map { entry -> entry.first.toDouble()}.zip(chartEntryList.map { entry -> entry.second.toDouble()})
        )
        chartContext.extraStore[pool] = widthDp.dp
    }
}
