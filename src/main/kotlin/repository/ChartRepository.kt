package repository

import app.history.HistoryRepository
import app.model.ChartInterval

/** A property's stored values for its chart, through the running history repository. */
class ChartRepository(private val history: HistoryRepository) {
    /** The values within the window, newest first, again on each change. */
    fun getPropertyHistory(propertyId: Long, interval: ChartInterval) = history.observe(propertyId, interval)
}
