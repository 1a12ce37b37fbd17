/*
 * Builds OnboardingConnectBrokerViewModel through the generated factory with a saved brokerId of
 * 99, for which no broker row exists, and presses Next. The view model should send a snackbar
 * event with the load-error string, keep its state null and leave the onboarding unmarked as
 * shown. The ViewModelStore owns the view model, so store.clear() in close() clears it before the
 * database is closed.
 */
package com.solderen.mqttclient.presentation.screen.onbording.broker

import com.solderen.mqttclient.closeAfterOpen
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelStore
import app.di.ActivityRetainedComponentImpl
import app.di.ViewModelFactoryImpl
import app.onboarding.start.OnboardingSettings
import base.UiEvent
import com.solderen.mqttclient.R
import com.solderen.mqttclient.appGraph
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingConnectBrokerViewModelTest {
    private val graph = appGraph()
    private val store = ViewModelStore()

    @After
    fun close() {
        store.clear()
        graph.databaseProvider.get().closeAfterOpen()
    }

    @Test
    fun nextWithoutALoadedBrokerShowsTheLoadErrorAndKeepsTheOnboarding() = runBlocking {
        // Clearing the preferences means the final isShown check cannot read a value another test
        // wrote.
        graph.sharedPreferences().edit().clear().commit()
        // As the app's view-model factory builds it for "OnbordingConnectBroker/99", a broker that is not stored.
        val factory = ViewModelFactoryImpl(graph, ActivityRetainedComponentImpl(graph), SavedStateHandle(mapOf("brokerId" to 99L)))
        val viewModel = factory.factoryProvider25.get() as OnboardingConnectBrokerViewModel
        store.put("connect", viewModel)
        // Idling lets work the view model started on construction run before Next is pressed.
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.onNextClick()

        // withTimeout turns a missing event into a failure after five seconds instead of a hang.
        assertEquals(UiEvent.ShowSnackbar(R.string.on_broker_load_error, null), withTimeout(5000) { viewModel.uiEvents.receive() })
        assertNull(viewModel.uiState.value)
        assertFalse(OnboardingSettings(graph.sharedPreferences()).isShown)
    }
}
