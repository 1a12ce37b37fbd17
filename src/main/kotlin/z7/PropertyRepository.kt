package z7

import app.history.HistoryRepository
import app.model.ChartInterval
import app.model.WidgetPropertyLightData
import kotlinx.coroutines.flow.Flow

/** A widget property's stored values, newest first, as the older terminal property screen lists them. */
class PropertyRepository(private val history: HistoryRepository) {
    fun observeValues(propertyId: Long): Flow<List<WidgetPropertyLightData>> =
        history.observe(propertyId, ChartInterval.MONTH_1)
}
