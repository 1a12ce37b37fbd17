package Q3

import app.model.WidgetPropertyLightData

/**
 * Joins a widget's data over the chart window [startDate, currentDate] with its property: the
 * result pairs the rows (oldest first) with the property.
 */
class e_2(
    @JvmField val currentDate: Long,
    @JvmField val startDate: Long,
    continuation: kotlin.coroutines.Continuation<*>?
) {
    suspend fun invoke(data: Any?, property: Any?): Pair<List<WidgetPropertyLightData>, Any?> {
        @Suppress("UNCHECKED_CAST")
        val rows = (data as List<WidgetPropertyLightData>).filter { it.unixTime in startDate..currentDate }
        return Pair(rows.sortedBy { it.unixTime }, property)
    }
}
