package app.widget4

import app.model.WidgetPropertyLightData
import app.range.TimeInterval
import kotlinx.coroutines.flow.Flow

/** The stored values of a widget property within a chart window. */
interface HistorySource {
    fun observeHistory(propertyId: Long, interval: TimeInterval): Flow<List<WidgetPropertyLightData>>
}
