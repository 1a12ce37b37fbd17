/*
 * Checks reordering by drag: a widget card dragged by its "Move" handle onto another card takes
 * that card's place, and the order is still there after a second launch. Three widgets go into one
 * group at positions 0, 1 and 2. The handle is found in the unmerged semantics trees, and raw
 * touch events are sent to the decor view.
 */
package app.groups

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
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

class WidgetOrderTest : DashboardTest() {

    @Test
    fun aWidgetDraggedOntoAnotherTakesItsPlaceAndKeepsItAfterARestart() {
        val names = listOf("One", "Two", "Three")
        runBlocking {
            // The group row is inserted through stateOfConnectDao, whose insert returns the new id
            // used for the widgets.
            val groupId = database.stateOfConnectDao().insert(WidgetGroup(0, 0L, "g"))
            names.forEachIndexed { position, name -> widget(groupId, name, position) }
        }
        val root = launch()
        // Only the three names are kept from the screen texts, so labels and other texts do not
        // affect the order check.
        await(root) { screenTexts(root).filter { it in names } == names }

        // the handle of One is dragged by hand onto the card of Three
        val from = card(root, "One").boundsInWindow
        // Of the nodes described "Move", the one whose center lies inside One's card is chosen, so
        // the handle of another card is not picked.
        val handle = unmergedNodes(root).first {
            it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Move") && from.contains(it.boundsInWindow.center)
        }.boundsInWindow.center
        // The target is the handle moved by the offset between the two card centers. For example,
        // with One centered at y=100, Three at y=500 and the handle at y=120, the finger ends at
        // y=520.
        drag(root, handle, handle + (card(root, "Three").boundsInWindow.center - from.center))

        // One moves to the end and the others move up one place.
        await(root) { screenTexts(root).filter { it in names } == listOf("Two", "Three", "One") }
        // A new activity reads the order back from the database, so a match means the new order
        // was stored.
        val again = launch()
        await(again) { screenTexts(again).any { it in names } }
        assertEquals(listOf("Two", "Three", "One"), screenTexts(again).filter { it in names })
    }

    private fun card(root: View, title: String): SemanticsNode = find(root) {
        // A card is the long-clickable node whose first text is its title.
        SemanticsActions.OnLongClick in it.config && it.texts().firstOrNull() == title
    }

    private fun unmergedNodes(root: View): List<SemanticsNode> {
        // Walks the view tree. A Compose root contributes its whole unmerged semantics tree, any
        // other ViewGroup is searched through its children, and other views add nothing.
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        return when (root) {
            is ViewRootForTest -> all(root.semanticsOwner.unmergedRootSemanticsNode)
            is ViewGroup -> (0 until root.childCount).flatMap { unmergedNodes(root.getChildAt(it)) }
            else -> emptyList()
        }
    }

    /** A finger put down at [from], moved in steps to [to] and lifted. */
    private fun drag(root: View, from: Offset, to: Offset) {
        // All events of one gesture share this down time, as MotionEvent expects.
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int, at: Offset) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0)
            root.dispatchTouchEvent(event)
            event.recycle()
            // Each event is followed by 20 ms of looper time, so Compose handles it before the
            // next one.
            idle(20)
        }
        touch(MotionEvent.ACTION_DOWN, from)
        // Ten moves at fractions 0.1 to 1.0 of the way; the last move lands exactly on the target,
        // where the finger is lifted.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * (step / 10f))
        touch(MotionEvent.ACTION_UP, to)
    }
}
