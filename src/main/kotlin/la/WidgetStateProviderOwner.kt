package la

import app.model.ChartInterval
import z7.TimeSeries

/** A widget screen's chart: a property's values within a window. */
interface WidgetStateProviderOwner {
    fun loadSeries(selectedId: Long, interval: ChartInterval): TimeSeries
}
