/*
 * Checks that the publish console's view model, opened for a stored widget property, loads that
 * property's topic, retain flag and broker. The rows are written first and the property id is
 * handed over through SavedStateHandle. The view model is built through the app's factory and kept
 * in a ViewModelStore, which clear() empties after the test.
 */
package app.publish

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.DatabaseTest
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class PublishConsoleLoadTest : DatabaseTest() {
    private val store = ViewModelStore()

    @After
    fun clear() = store.clear()

    @Test
    fun consoleOpenedForAStoredPropertyHoldsItsTopicRetainAndBroker() {
        val (rows, propertyId) = runBlocking {
            // another broker first: the console's own choice would be the first one
            BrokerInserter(BrokerRepository(database.widgetPropertyDao()), ServerConfig(name = "a")).insert()
            val rows = database.writeWidget()
            // Stores a copy of the property with retained set and returns its id.
            rows to runDatabaseTask<Long>(database.dataOfWidgetDao().database, DaoTask(database.dataOfWidgetDao(), 10,
                property(0L, rows.widgetId, rows.brokerId, rows.subId, "power").copy(retained = true)))
        }
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle(mapOf("widget_property_id" to propertyId)))
        val viewModel = (factory.factoryProvider31.get() as PublishViewModel).also { store.put("publish", it) }
        // The view model loads asynchronously, so each value is awaited before it is asserted.
        awaitTrue { viewModel.topicField.value.textFieldValue.text == "home/lamp" }
        assertEquals(true, viewModel.retainCopy.value)
        awaitTrue { viewModel.broker.value?.title == "b" }
        // The chosen broker is the property's own, not the first stored broker, which is named a.
        assertEquals(rows.brokerId, viewModel.broker.value?.id)
    }
}
