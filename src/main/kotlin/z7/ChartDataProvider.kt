package z7

import app.history.HistoryRepository
import app.model.ChartInterval

/** A property's stored values within a chart window, through the running history repository. */
class ChartDataProvider(private val history: HistoryRepository) {
    fun getSeries(propertyId: Long, interval: ChartInterval) = TimeSeries(history.observe(propertyId, interval))
}
