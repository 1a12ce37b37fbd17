/*
 * Checks that choosing "By group name" from the sort menu orders the groups of widgets by name,
 * and that the choice is kept after a second launch. Beta is inserted before Alpha, so the first
 * listing shows Beta's widgets first. After sorting, Alpha's come first, while b1 stays ahead of
 * b2 by position.
 */
package app.groups

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.data.dao.insert
import app.data.entity.WidgetGroup
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class WidgetSortTest : DashboardTest() {

    @Test
    fun theChosenSortOrdersTheGroupsOfWidgetsAndIsKeptAfterARestart() {
        val names = listOf("b1", "b2", "a1")
        runBlocking {
            val beta = database.stateOfConnectDao().insert(WidgetGroup(0, 0L, "Beta"))
            val alpha = database.stateOfConnectDao().insert(WidgetGroup(0, 0L, "Alpha"))
            // a1 is written first, b2 before b1: each group keeps its widgets' own order
            widget(alpha, "a1", 0)
            widget(beta, "b2", 2)
            widget(beta, "b1", 1)
        }
        val root = launch()
        // Before sorting, Beta comes first. b1 precedes b2 because its position 1 is lower than 2,
        // although it was written later.
        await(root) { screenTexts(root).filter { it in names } == listOf("b1", "b2", "a1") }

        click(root) { "Sort widgets" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        click(root) { it.texts() == listOf("By group name") }
        // Only the group order changes; within Beta the widgets keep their positional order.
        await(root) { screenTexts(root).filter { it in names } == listOf("a1", "b1", "b2") }

        val again = launch()
        await(again) { screenTexts(again).any { it in names } }
        assertEquals(listOf("a1", "b1", "b2"), screenTexts(again).filter { it in names })
    }

    private fun click(root: View, match: (SemanticsNode) -> Boolean) {
        // Runs the first clickable match's action, then idles 200 ms so the menu or list can
        // recompose before the next step.
        find(root) { SemanticsActions.OnClick in it.config && match(it) }.config[SemanticsActions.OnClick].action!!()
        idle(200)
    }
}
