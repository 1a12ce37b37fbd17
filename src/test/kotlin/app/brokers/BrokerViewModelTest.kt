/*
 * Tests the broker list's view model without a screen. The view model is built by the app's
 * view-model factory over a real graph and database and is kept in a ViewModelStore that is
 * cleared after each test. Its state is polled while the main looper is idled. One test checks the
 * listing with widget counts and the deletion of a selected broker. The other connects to a local
 * mosquitto broker and disconnects again.
 */
package app.brokers

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.connection.ServerConfig
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.DatabaseTest
import app.storage.writeWidgetProperty
import app.ui.buttons.ButtonWidget
import broker.ui.BrokerUI
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class BrokerViewModelTest : DatabaseTest() {
    private val store = ViewModelStore()
    private val brokers = graph.brokerRepoProvider.get() as BrokerRepository

    @After
    fun clear() = store.clear()

    /** The broker list's view model as the app's view-model factory builds it. */
    private fun viewModel(): BrokerViewModel {
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle())
        // Looks the view model up by class in the factory's map, gets an instance from the
        // provider and registers it in the store.
        return (factory.getHiltViewModelMap()[BrokerViewModel::class.java]!!.get() as BrokerViewModel).also { store.put("brokers", it) }
    }

    /**
     * Maps each listed broker's title to its widget count, so a test can compare the whole list as
     * one map.
     */
    private fun listed(viewModel: BrokerViewModel) =
        viewModel.state.value.brokers.map { it as BrokerUI }.associate { it.title to it.widgetCount }

    private fun awaitTrue(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        // Each round idles the main looper so that the view model's main-thread work can progress,
        // and sleeps so that background work can run. After 20 seconds it fails, with the
        // condition's last result as the assertion.
        while (!condition() && System.currentTimeMillis() < deadline) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun listsBrokersWithWidgetCountsAndDeletesTheSelectedOne() {
        val spare = runBlocking {
            // Writes a widget property that, as asserted below, gives broker b a count of 1, while
            // spare has 0.
            database.writeWidgetProperty()
            BrokerInserter(brokers, ServerConfig(name = "spare")).insert() as Long
        }
        val viewModel = viewModel()
        awaitTrue { listed(viewModel) == mapOf("b" to 1, "spare" to 0) }

        viewModel.onEvent(BrokerSelectedEvent(spare))
        // Remove acts on the selected broker, so only spare is deleted and b stays listed.
        viewModel.onEvent(OnCtrlButtonClick(ButtonWidget.Remove))
        awaitTrue { listed(viewModel) == mapOf("b" to 1) }
    }

    @Test
    fun connectToggleConnectsToTheBrokerAndDisconnectsAgain() {
        Mosquitto().use { mosquitto ->
            runBlocking { BrokerInserter(brokers, ServerConfig(url = "127.0.0.1", port = mosquitto.port, name = "local")).insert() }
            val viewModel = viewModel()
            awaitTrue { viewModel.state.value.brokers.size == 1 }
            val broker = viewModel.state.value.brokers.single() as BrokerUI

            viewModel.onEvent(OnConnectionStateChange(broker, true))
            awaitTrue { broker.connectionStateFlow.value == ConnectedState }
            assertEquals(ConnectedState, (viewModel.state.value.brokers.single() as BrokerUI).connectionStateFlow.value)

            // Waits until this broker's job is no longer active before sending the disconnect
            // event.
            awaitTrue { viewModel.jobs[broker.id]?.isActive == false }
            viewModel.onEvent(OnConnectionStateChange(broker, false))
            awaitTrue { broker.connectionStateFlow.value is DisconnectedState }
        }
    }
}
