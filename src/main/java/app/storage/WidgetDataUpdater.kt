/*
 * Stores one widget data sample as a broker record and, for received samples, pushes the latest
 * stored data for that widget property into its shared state flow. The insert finishes before the
 * read, so the value emitted reflects the new row. Sent samples are stored but trigger no emit.
 */
package app.storage

import app.model.WidgetPropertyData
import app.broker3.Direction
import app.data.entity.BrokerRecord
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import kotlinx.coroutines.flow.MutableStateFlow

internal class WidgetDataUpdater(
    private val repository: WidgetDataRepository,
    private val widgetData: WidgetPropertyData
) {
    suspend fun update() {
        val dataOfWidgetDao = repository.dataOfWidgetDao
        val brokerEntry = BrokerRecord(
            0L, widgetData.subId,
            0L,
            widgetData.rawTopic,
            widgetData.value,
            widgetData.typeSub,
            widgetData.unixTime,
            widgetData.unixTimeOfData,
            widgetData.brokerId,
            widgetData.widgetPropertyId
        )
        // Written first so getLatestDataOfWidget below can see this row.
        runDatabaseTask<Long>(dataOfWidgetDao.database, DaoTask(dataOfWidgetDao, 1, brokerEntry))
        if (widgetData.typeSub == Direction.RECEIVED) {
            val propertyId = widgetData.widgetPropertyId
            // Creates the flow with null on first use, so a collector that subscribes later still
            // finds the same instance.
            val flow = repository.flowsByWidgetId.getOrPut(propertyId) { MutableStateFlow<WidgetPropertyData?>(null) }
            // Emits what the database reports as latest, not widgetData itself; if nothing is
            // found the flow is set to null.
            val latest = dataOfWidgetDao.getLatestDataOfWidget(propertyId)?.toWidgetPropertyData()
            // StateFlow drops a value equal to the current one, so collectors are not notified
            // when the latest data is unchanged.
            flow.emit(latest)
        }
    }
}
