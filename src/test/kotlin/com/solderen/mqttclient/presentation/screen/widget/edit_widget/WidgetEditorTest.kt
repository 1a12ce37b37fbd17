/*
 * Exercises the widget editor end to end through MainActivity. openGroup stores broker b, group g
 * and widget Lamp, marks onboarding done, launches the activity and navigates into the group. The
 * helpers search merged semantics nodes and act by calling their semantics actions. Each action
 * first waits with awaitTrue for a matching node, then idles the main looper. Saved widgets are
 * read back by name and flattened into one string per property, so the assertions compare stored
 * type, broker, topic, path and QoS.
 */
package com.solderen.mqttclient.presentation.screen.widget.edit_widget

import com.solderen.mqttclient.closeAfterOpen
import android.content.Intent
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.storage.WidgetRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRows
import app.storage.byId
import app.storage.property
import app.storage.upsertWidgetProperty
import app.storage.writeWidget
import app.widget.model.WidgetModel
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WidgetEditorTest {
    private val graph = appGraph()
    /**
     * A getter, so each use asks the provider again rather than holding one instance.
     */
    private val widgets get() = graph.widgetRepoProvider.get() as WidgetRepository

    @After
    fun closeDatabase() = graph.databaseProvider.get().closeAfterOpen()

    /** Broker "b" and group "g" (with its widget "Lamp") written through the repositories; the app opens the group's widgets. */
    private fun openGroup(prepare: suspend (WidgetRows) -> Unit = {}) {
        // prepare gets the written rows' ids, so a test can add rows before the activity first
        // reads the database.
        runBlocking { prepare(graph.databaseProvider.get().writeWidget("Lamp")) }
        onboardingDone()
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        click("Groups")
        click("g")
        awaitTexts { "Lamp" in it }
    }

    /**
     * Every registered root view is searched, not only the activity's, so content in other windows
     * such as dialogs is reached.
     */
    private fun nodes() = WindowManagerGlobal.getInstance().let { windows ->
        windows.viewRootNames.flatMap { screenNodes(windows.getRootView(it)) }
    }

    private fun texts() = nodes().flatMap { it.texts() }

    private fun awaitTexts(settled: (List<String>) -> Boolean): List<String> {
        awaitTrue { settled(texts()) }
        return texts()
    }

    private fun node(label: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode {
        // The lookup is a lambda so it can be re-run after each looper pass. A label may match the
        // node's text or its content description, so controls without a text can be found.
        val found = {
            nodes().firstOrNull {
                (label in it.texts() || label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) &&
                    it.config.contains(action)
            }
        }
        awaitTrue { found() != null }
        // The node is queried again after the wait instead of being reused from it.
        return found()!!
    }

    private fun click(label: String) {
        node(label, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun type(label: String, text: String) {
        node(label, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * EditableText is the field's current value, not its label.
     */
    private fun field(label: String) = node(label, SemanticsActions.SetText).config.getOrNull(SemanticsProperties.EditableText)?.text

    private fun stored(name: String): WidgetModel? = runBlocking {
        // The widget is found by name with raw SQL and loaded through the repository; an unknown
        // name gives null.
        val id = graph.databaseProvider.get().query("SELECT id FROM widget WHERE name = ?", arrayOf(name))
            .use { if (it.moveToFirst()) it.getLong(0) else null }
        id?.let { widgets.byId(it) }
    }

    private fun WidgetModel.describe() = properties.map {
        // A switch has an empty inJsonPath, which is why its expected line has two spaces before
        // QOS2.
        listOf(it.name, it.javaClass.simpleName, it.broker.name, it.topicIn.value, it.inJsonPath, it.qos.name).joinToString(" ")
    }

    @Test
    fun widgetWithTwoPropertiesIsCreatedShownOnTheDashboardReopenedEditedAndAChangeDroppedOnlyWhenConfirmed() {
        openGroup()
        click("Add widget")
        type("Name", "Climate")
        click("Add property")
        type("Property name", "temp")
        click("NUMERIC")
        click("b")
        type("Topic in", "home/temp")
        click("JSON path enabled")
        type("JSON path", "$.t")
        type("Decimals", "1")
        click("Add property")
        type("Property name", "fan")
        click("SWITCH")
        type("Topic in", "home/fan")
        click("QOS2")
        type("ON payload", "1")
        type("OFF payload", "0")
        click("Done")
        awaitTexts { "Climate" in it && "Done" !in it }

        val created = stored("Climate")!!
        assertEquals("g", created.group.name)
        // temp shows QOS1 although no QoS was clicked for it, while fan's click chose QOS2.
        assertEquals(listOf("temp NumericWidgetProperty2 b home/temp $.t QOS1", "fan SwitchWidgetProperty b home/fan  QOS2"), created.describe())

        // reopened, the editor shows what was saved; an edited topic and a removed property are kept
        click("Climate")
        // Waiting for the saved name confirms the editor has loaded the widget before a property
        // is clicked.
        awaitTrue { field("Name") == "Climate" }
        click("temp")
        assertEquals(listOf("home/temp", "$.t", "1"), listOf(field("Topic in"), field("JSON path"), field("Decimals")))
        type("Topic in", "home/t2")
        // Removing property 2 drops fan, so only temp with its edited topic home/t2 remains.
        click("Remove property 2")
        click("Done")
        awaitTexts { "Climate" in it && "Done" !in it }
        assertEquals(listOf("temp NumericWidgetProperty2 b home/t2 $.t QOS1"), stored("Climate")!!.describe())

        // a changed name is dropped only once confirmed
        click("Climate")
        type("Name", "Heat")
        click("Back")
        awaitTexts { "Your changes will be lost" in it }
        click("OK")
        awaitTexts { "Climate" in it && "Done" !in it }
        // Heat does not exist because OK discards the rename and the widget stays stored as
        // Climate.
        assertEquals(null, stored("Heat"))

        click("Back")
        click("Widgets")
        awaitTexts { "Climate" in it && "temp" in it }
    }

    @Test
    fun invalidJsonPathAndMinimumAboveMaximumAreNotSavedAndPathsOfOtherPropertiesAreSuggested() {
        // a property of the group's widget reads the path $.level
        openGroup { rows ->
            (graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository).widgetPropertyDao
                .upsertWidgetProperty(property(0L, rows.widgetId, rows.brokerId, rows.subId, "t").copy(inJsonPath = "$.level"))
        }
        click("Add widget")
        type("Name", "Dimmer")
        click("Add property")
        type("Property name", "level")
        click("REGULATOR")
        click("b")
        type("Topic in", "home/dim")
        click("JSON path enabled")
        // $[ is an unclosed bracket, and Done is expected to answer with the required-fields
        // message.
        type("JSON path", "$[")
        click("Done")
        awaitTexts { "Fill in all necessary fields" in it }

        type("JSON path", "$.l")
        // $.level is offered because the group's other property stores that path, and it matches
        // the typed prefix $.l.
        click("$.level")
        assertEquals("$.level", field("JSON path"))
        // texts() reads only Text, not EditableText, so the wait ends when the suggestion is gone,
        // even though the field now holds $.level.
        awaitTexts { "$.level" !in it }
        type("Min", "50")
        type("Max", "10")
        click("Done")
        shadowOf(Looper.getMainLooper()).idle()
        // A Min of 50 above a Max of 10 blocks saving, so no widget named Dimmer exists yet.
        assertEquals(null, stored("Dimmer"))

        type("Max", "80")
        click("Done")
        awaitTexts { "Dimmer" in it && "Done" !in it }
        val saved = stored("Dimmer")!!.properties.single() as app.widget.property.RegulatorWidgetProperty
        // A Max of 80 makes the range valid, and both bounds come back as floats.
        assertEquals(listOf(50f, 80f), listOf(saved.minValue, saved.maxValue))
    }
}
