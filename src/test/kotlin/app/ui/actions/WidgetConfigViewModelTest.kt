package app.ui.actions

import androidx.lifecycle.SavedStateHandle
import app.broker3.DialogMessageBus
import app.core.ComponentHelper
import app.runtime.UpsertAdapter
import app.storage.DatabaseTest
import app.storage.WidgetDataRepository
import app.storage.writeWidgetProperty
import app.widget.WidgetRefresher
import com.google.android.gms.internal.measurement.M1_2
import com.solderen.mqttclient.awaitTrue
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import repository.WidgetPropertyDataRepository
import widgetdata.WidgetDataSource

class WidgetConfigViewModelTest : DatabaseTest() {
    @Test
    fun propertyNameIsShownAndAppendedToTheInfoText() {
        val rows = runBlocking { database.writeWidgetProperty() }
        val properties = graph.provideWidgetPropertyRepositoryProvider.get()
        val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository
        val context = graph.context()
        val model = WidgetConfigViewModel(
            SavedStateHandle(mapOf("widget_property_id" to rows.propertyId)),
            WidgetDataSource(UpsertAdapter(WidgetPropertyDataRepository { error("no pages are read here") })),
            context.resources, WidgetRefresher(data),
            M1_2(properties, ComponentHelper(data, graph.provideSubscriptionsRepositoryProvider.get(), properties)),
            graph.dialogMessageBusProvider.get() as DialogMessageBus, context,
        )

        awaitTrue { model.statusMirror.value.isNotEmpty() }
        assertEquals("power", model.statusMirror.value)
        assertEquals(context.getString(com.solderen.mqttclient.R.string.waiting_for_id) + ": power", model.infoText)
    }
}
