/*
 * Loads and updates widget data on the IO dispatcher and keeps one state flow per widget property
 * id. Updates go through WidgetDataUpdater, which may refresh the matching flow.
 */
package app.storage

import app.data.dao.DataOfWidgetDao
import app.model.WidgetPropertyData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentHashMap

class WidgetDataRepository(
    dataOfWidgetDao: DataOfWidgetDao
) {
    @JvmField val dataOfWidgetDao = dataOfWidgetDao
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
    /**
     * Concurrent map, so flows can be created and looked up from different IO threads; each entry
     * keeps the latest loaded data for one property id, or null.
     */
    @JvmField val flowsByWidgetId = ConcurrentHashMap<Long, MutableStateFlow<WidgetPropertyData?>>()

    suspend fun getDataOfWidget(widgetId: Long): Any =
        withContext(dispatcher) {
            // Runs BrokerCacheLoad's body directly and throws NullPointerException if it returns
            // null.
            BrokerCacheLoad(this@WidgetDataRepository, widgetId, null).invokeSuspend(Unit)!!
        }

    suspend fun updateDataOfWidget(widgetData: WidgetPropertyData) {
        withContext(dispatcher) {
            // Both the insert and the flow refresh run on the IO dispatcher before this call
            // returns.
            WidgetDataUpdater(this@WidgetDataRepository, widgetData).update()
        }
    }
}
