/*
 * Drives the widget editor through the DashboardTest harness. A TEXT property with JSON path
 * enabled is stored on a widget named Room. The broker publishes a JSON object on the property's
 * topic until a latest value is stored; the test then opens the property and types into its JSON
 * path field. Suggestions are expected to list one path per leaf of the stored payload and to
 * narrow by prefix; the picked path should be saved on Done.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.groups.DashboardTest
import app.model.PropertyType
import app.storage.WidgetDataRepository
import app.storage.WidgetRepository
import app.storage.byId
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class JsonPathSuggestionTest : DashboardTest() {
    @Test
    fun pathsOfThePayloadTheBrokerSentOnThePropertysTopicAreSuggestedAndThePickedOneSaved() {
        val (widgetId, propertyId) = runBlocking {
            val rows = database.writeWidget("Room")
            val dao = database.dataOfWidgetDao()
            rows.widgetId to runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, insertBroker(), rows.subId, "climate")
                .copy(type = PropertyType.TEXT, inJsonPathEnabled = true)))
        }
        val root = launch()
        // the app subscribes to home/lamp; mosquitto sends the payload until it is stored
        await(root) {
            broker.pub("home/lamp", """{"temp": 21.5, "wind": {"speed": 3}, "tags": ["a"]}""")
            val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository
            // The latest value is read on the repository's own dispatcher, and the wait ends once
            // it is non-null.
            runBlocking(data.dispatcher) { data.dataOfWidgetDao.getLatestDataOfWidget(propertyId) } != null
        }
        click(root, "Groups")
        click(root, "g")
        click(root, "Room")
        click(root, "climate")
        type(root, "$.")
        // The payload {"temp": 21.5, "wind": {"speed": 3}, "tags": ["a"]} has three leaves:
        // $.temp, $.wind.speed and the array element $.tags[0].
        await(root) { screenTexts(root).containsAll(listOf("$.temp", "$.wind.speed", "$.tags[0]")) }
        type(root, "$.t")
        // With the prefix $.t, $.temp and $.tags[0] still match while $.wind.speed drops out.
        await(root) { "$.wind.speed" !in screenTexts(root) }
        click(root, "$.temp")
        click(root, "Done")
        await(root) { "Done" !in screenTexts(root) }
        val saved = runBlocking { (graph.widgetRepoProvider.get() as WidgetRepository).byId(widgetId) }
        assertEquals("$.temp", saved!!.properties.single().inJsonPath)
        assertTrue(screenTexts(root).contains("Room"))
    }

    /**
     * Matches a node whose own texts contain the label and which exposes the given action, so a
     * plain Text with the same label is passed over.
     */
    private fun action(root: View, label: String, key: SemanticsPropertyKey<*>) = find(root) { label in it.texts() && key in it.config }

    private fun click(root: View, label: String) {
        // The node's semantics action is invoked directly instead of dispatching a touch, then the
        // harness idles so the UI can recompose.
        action(root, label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        idle(200)
    }

    private fun type(root: View, text: String) {
        action(root, "JSON path", SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        idle(200)
    }
}
