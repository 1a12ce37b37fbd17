package app.storage

import app.broker3.Direction
import app.model.WidgetPropertyData
import com.solderen.mqttclient.data.db.buildAppDatabase
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetDataRepositoryTest {
    private val database = buildAppDatabase(RuntimeEnvironment.getApplication())
    private val repository = WidgetDataRepository(database.widgetGroupDao())

    @After
    fun close() = database.close()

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
