/*
 * Checks that a received message replaces the stored latest value of its property. The state flow
 * returned for the property shows the newer value and time straight after each update.
 */
package app.storage

import app.broker3.Direction
import app.model.WidgetPropertyData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetDataRepositoryTest : DatabaseTest() {
    private val repository = (graph.widgetDataRepoProvider.get() as WidgetDataRepository)

    @Test
    fun receivedValueBecomesTheLatestValueOfItsProperty() = runBlocking {
        val rows = database.writeWidgetProperty()
        val message = { value: String, time: Long ->
            WidgetPropertyData(rows.subId, rows.brokerId, rows.propertyId, "home/lamp", value, Direction.RECEIVED, unixTime = time, unixTimeOfData = time)
        }
        repository.updateDataOfWidget(message("on", 1L))
        @Suppress("UNCHECKED_CAST")
        val latest = repository.getDataOfWidget(rows.propertyId) as StateFlow<WidgetPropertyData?>
        assertEquals("on", latest.value!!.value)

        repository.updateDataOfWidget(message("off", 2L))
        assertEquals("off 2", latest.value!!.run { "$value $unixTime" })
    }
}
