/*
 * Computes how many seconds after startTimeSec the first x-axis tick falls, splitting the interval
 * into getXTickCount ticks for the chart width.
 */
package app.chart

import app.logging.AppLogger
import app.model.ChartInterval
import com.patrykandpatrick.vico.core.common.data.ExtraStore

class TickOffsetCalculator(val interval: ChartInterval, val startTimeSec: Long, val chartWidthDp: Int): (Any) -> Any {
    override fun invoke(p1: Any): Any {
        p1 as ExtraStore
        AppLogger.logger.log("getTickOffset()")
        AppLogger.logger.log("Chart getTickOffset interval:$interval startTimeSec:$startTimeSec chartWithDp:$chartWidthDp")
        val xTickCount = getXTickCount(interval, chartWidthDp)
        val intervalSec = getIntervalSeconds(interval)
        // Example: 3600 s over 6 ticks gives 600; startTimeSec 1234 leaves remainder 34, so the
        // offset is 566. An aligned start yields 600, not 0.
        val xTickIntervalSec = intervalSec / xTickCount
        // Seconds from the start time to the next tick boundary
        val tickOffset = xTickIntervalSec - (startTimeSec % xTickIntervalSec).toInt()
        AppLogger.logger.log("tickOffset=$tickOffset")
        return tickOffset
    }
}
