/*
 * Builds WidgetViewModel through the app's ViewModelFactoryImpl, with a SavedStateHandle naming
 * the property. It then publishes while no broker session is connected. The DialogMessageBus must
 * carry "The broker is not connected", and the typed text must stay in uiState. The store is
 * cleared after the test, so the view model's onCleared runs.
 */
package app.widget4

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.broker3.DialogMessageBus
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.storage.DatabaseTest
import app.storage.writeWidgetProperty
import com.solderen.mqttclient.awaitTrue
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetViewModelTest : DatabaseTest() {
    private val store = ViewModelStore()

    @After
    fun clear() = store.clear()

    @Test
    fun publishingWhileTheBrokerIsNotConnectedKeepsTheTextAndShowsTheBrokerAccessMessage() = runBlocking {
        val rows = database.writeWidgetProperty()
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle(mapOf("widget_property_id" to rows.propertyId)))
        val viewModel = (factory.factoryProvider32.get() as WidgetViewModel).also { store.put("widget", it) }
        // The name "power" appears only once the view model has loaded the property from the
        // database.
        awaitTrue { viewModel.text.value == "power" }

        val bus = graph.dialogMessageBusProvider.get() as DialogMessageBus
        // The receive starts before publish, so the message cannot be sent before anyone listens;
        // the 20 s timeout turns silence into a failure.
        val message = GlobalScope.async(Dispatchers.IO) { bus.messageChannel.receive() }
        viewModel.uiState.value = TextFieldValue("on")
        viewModel.publish(viewModel.widgetId, "on")
        assertEquals("The broker is not connected", withTimeout(20000) { message.await() })
        assertEquals("on", viewModel.uiState.value.text)
    }
}
