package app.history

import app.model.WidgetPropertyLightData
import app.range.TimeInterval
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.support.TaskHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The stored values of one widget property: within a chart window, newest first, again on each
 * change of data_of_widget (TaskHandler.buildWidgetDataQuery); and their removal.
 */
class HistoryRepository(private val data: WidgetDataRepository, private val properties: WidgetPropertyRepository) {
    fun observe(propertyId: Long, interval: TimeInterval): Flow<List<WidgetPropertyLightData>> =
        TaskHandler(0, properties, data, false).buildWidgetDataQuery(propertyId, interval)
            .map { @Suppress("UNCHECKED_CAST") ((it as Pair<*, *>).first as List<WidgetPropertyLightData>) }

    /**
     * Deletes the property's stored values; in a transaction, so Room's flows on the table run
     * again. The latest value that the widgets show goes too.
     */
    suspend fun clear(propertyId: Long) = withContext(data.dispatcher) {
        val database = data.dataOfWidgetDao.database
        database.runInTransaction {
            database.compileStatement("DELETE FROM data_of_widget WHERE widget_property_id = ?")
                .use { it.bindLong(1, propertyId); it.executeUpdateDelete() }
        }
        data.flowsByWidgetId[propertyId]?.value = null
    }
}
