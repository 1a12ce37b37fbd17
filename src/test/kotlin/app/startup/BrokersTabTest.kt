/*
 * Launches the app on its Brokers tab under Robolectric and checks the broker list, deleting a
 * broker, and the connect toggle against a local Mosquitto. nodes() and all() collect every
 * unmerged Compose semantics node under the activity's view tree, and labels() gives a node's
 * texts and content descriptions. click() runs the click or long-click action of the first
 * matching node, then idles the main looper. Stored data is written before openBrokersTab launches
 * the activity.
 */
package app.startup

import android.content.Intent
import com.solderen.mqttclient.onboardingDone
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.connection.ServerConfig
import androidx.compose.ui.state.ToggleableState
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.DatabaseTest
import app.storage.writeWidgetProperty
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenTexts
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/** The app launched as the launcher does, on its Brokers tab. */
@LazyApplication(LazyApplication.LazyLoad.ON)
class BrokersTabTest : DatabaseTest() {
    private val brokers = graph.brokerRepoProvider.get() as BrokerRepository
    private lateinit var root: View

    /**
     * Recurses through view groups; a Compose root contributes its unmerged semantics tree, and
     * any other view contributes nothing.
     */
    private fun nodes(view: View = root): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.unmergedRootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun SemanticsNode.labels() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    /** Clicks the clickable node that holds, or is the parent of, the given text or description. */
    private fun click(label: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        // Matches the node itself or any of its direct children, so a clickable row whose text
        // sits in a child is found; first() throws if nothing matches.
        val node = nodes().first { n -> action in n.config && (label in n.labels() || n.children.any { label in it.labels() }) }
        node.config[action].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openBrokersTab() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        click("Brokers")
    }

    /**
     * Keeps the texts shown before the first Widgets text, which the tests take as the broker
     * rows: each broker's name, then its widget count.
     */
    private fun brokerRows() = screenTexts(root).takeWhile { it != "Widgets" }

    @Test
    fun brokersTabListsTheStoredBrokersWithTheirWidgetCountsAndDeletesASelectedOne() {
        runBlocking {
            database.writeWidgetProperty()
            BrokerInserter(brokers, ServerConfig(name = "spare")).insert()
        }
        openBrokersTab()
        // writeWidgetProperty is expected to give broker b one widget; spare has none.
        awaitTrue { brokerRows() == listOf("b", "1", "spare", "0") }

        // A long click selects the row and offers Delete.
        click("spare", long = true)
        awaitTrue { nodes().any { "Delete" in it.labels() } }
        click("Delete")
        awaitTrue { brokerRows() == listOf("b", "1") }
    }

    /**
     * single() requires exactly one toggleable node, which holds here because one broker is
     * stored.
     */
    private fun toggle() = nodes().single { SemanticsProperties.ToggleableState in it.config }

    @Test
    fun connectToggleConnectsTheBrokerToMosquittoAndDisconnects() {
        Mosquitto().use { mosquitto ->
            runBlocking { BrokerInserter(brokers, ServerConfig(url = "127.0.0.1", port = mosquitto.port, name = "local")).insert() }
            openBrokersTab()
            awaitTrue { brokerRows() == listOf("local", "0") }
            assertEquals(ToggleableState.Off, toggle().config[SemanticsProperties.ToggleableState])

            toggle().config[SemanticsActions.OnClick].action!!()
            awaitTrue { toggle().config[SemanticsProperties.ToggleableState] == ToggleableState.On }

            // One connection change per broker runs at a time: a click while the connect job still
            // runs is skipped, so the click is repeated until the broker shows disconnected.
            awaitTrue {
                // On each poll this is true once the toggle shows Off. Otherwise it clicks again,
                // and && false keeps the result false, so awaitTrue keeps polling.
                toggle().config[SemanticsProperties.ToggleableState] == ToggleableState.Off ||
                    toggle().config[SemanticsActions.OnClick].action!!() && false
            }
        }
    }
}
