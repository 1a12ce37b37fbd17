/*
 * Checks multi-selection on the Widgets tab, and that its results are still there after a second
 * launch. A long click selects a card, and the Clone and Delete buttons act on the selected cards.
 * The widget "Lamp", with a text property "temp", is cloned into "Lamp(1)", and then the original
 * is deleted.
 */
package app.groups

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetSelectionTest : DashboardTest() {

    @Test
    fun cloneAndDeleteOfSelectedWidgetsAreKeptAfterARestart() {
        runBlocking {
            val rows = database.writeWidget("Lamp")
            val dao = database.dataOfWidgetDao()
            // The property uses rows.brokerId; no broker is inserted and nothing is published,
            // since only names are checked.
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, rows.brokerId, rows.subId, "temp")
                .copy(type = PropertyType.TEXT)))
        }
        val root = launch()
        await(root) { "Lamp" in screenTexts(root) }

        // The long click selects the card, which brings up the Clone button.
        card(root, "Lamp").config[SemanticsActions.OnLongClick].action!!()
        button(root, "Clone").config[SemanticsActions.OnClick].action!!()
        // the clone is listed, and its selection cleared, before the next taps
        await(root) { "Lamp(1)" in screenTexts(root) && screenNodes(root).none { "Clone" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }

        // The assertion below expects only "Lamp" to be deleted, so after these three taps only
        // "Lamp" is taken as selected.
        card(root, "Lamp").config[SemanticsActions.OnLongClick].action!!()
        card(root, "Lamp(1)").config[SemanticsActions.OnLongClick].action!!()
        card(root, "Lamp(1)").config[SemanticsActions.OnClick].action!!()
        // The pause lets the selection settle before Delete is looked up.
        idle(200)
        button(root, "Delete").config[SemanticsActions.OnClick].action!!()
        await(root) { "Lamp" !in screenTexts(root) }

        val again = launch()
        await(again) { "Lamp(1)" in screenTexts(again) }
        // Only the clone remains, and its "temp" property was copied with it.
        assertEquals(listOf("Lamp(1)", "temp"), screenTexts(again).filter { it.startsWith("Lamp") || it == "temp" })
    }

    private fun card(root: View, title: String): SemanticsNode = find(root) {
        SemanticsActions.OnLongClick in it.config && it.texts().firstOrNull() == title
    }

    private fun button(root: View, label: String): SemanticsNode = find(root) {
        // Buttons are matched by content description, not by text.
        SemanticsActions.OnClick in it.config && label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()
    }
}
