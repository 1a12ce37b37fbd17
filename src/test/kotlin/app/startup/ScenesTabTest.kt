/*
 * Drives the Scenes tab end to end under Robolectric, using the app graph's database and a
 * SceneBroker that collects what the app publishes in its `received` queue. Helpers find Compose
 * semantics nodes under the activity's decor view, fire their click or set-text actions, and then
 * idle the main looper so the screen recomposes. Most tests seed the scene Evening with
 * writeScene, subscribe the broker and reconnect the stored session before opening the tab.
 * Switching the scene should then publish to a live connection. After each test, stop closes the
 * broker and then the database.
 */
package app.startup

import com.solderen.mqttclient.closeAfterOpen
import android.content.Intent
import com.solderen.mqttclient.onboardingDone
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.scene3.SceneBroker
import app.storage.GetSceneByIdCall
import kotlinx.coroutines.flow.first
import app.scene3.writeScene
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.resumeComposeDispatch
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import java.util.concurrent.TimeUnit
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
class ScenesTabTest {
    private val graph = appGraph()
    private val broker = SceneBroker(graph)

    @After
    fun stop() {
        broker.close()
        graph.databaseProvider.get().closeAfterOpen()
    }

    /**
     * Set by openScenesTab, and every lookup below walks from it, so openScenesTab must run before
     * any helper that reads the screen.
     */
    private lateinit var root: android.view.View

    /** Launches the app as the launcher does and opens the Scenes tab. */
    private fun openScenesTab() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        resumeComposeDispatch()
        // setup() takes the activity through create, start and resume, and the decor view is kept
        // as the root for all later node searches.
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        // Idling runs the first composition, so the bottom bar exists before it is searched.
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one node both shows "Scenes" and can be clicked.
        screenNodes(root).single { "Scenes" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
    }

    /**
     * The scene's switch is taken to be the only node with a toggle state. singleOrNull gives null
     * when none shows, for example after the seeded scene is deleted, and also when several do.
     */
    private val switch = { screenNodes(root).singleOrNull { it.config.contains(SemanticsProperties.ToggleableState) } }

    /**
     * The !! throws when no single switch is on screen.
     */
    private fun clickSwitch() = switch()!!.config[SemanticsActions.OnClick].action!!()

    /** The enabled node tagged so, or showing the text or described so, that can be clicked; clicks it once shown. */
    private fun click(label: String) {
        // A node matches when its test tag equals the label exactly, or the label is one of its
        // texts or content descriptions. It must also be clickable and not disabled, so a disabled
        // control is waited for rather than clicked. When several nodes match, the first in tree
        // order wins.
        val found = {
            screenNodes(root).firstOrNull {
                (label == it.config.getOrNull(SemanticsProperties.TestTag) || label in it.texts() ||
                    label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()) &&
                    it.config.contains(SemanticsActions.OnClick) && !it.config.contains(SemanticsProperties.Disabled)
            }
        }
        awaitTrue(20) { found() != null }
        found()!!.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into the screen's text field. */
    private fun type(text: String) {
        awaitTrue(20) { screenNodes(root).any { it.config.contains(SemanticsActions.SetText) } }
        // Only the first node that accepts SetText receives the text. SetText replaces the field's
        // whole content rather than appending.
        screenNodes(root).first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun shows(text: String) = screenNodes(root).any { text in it.texts() }

    /** In the action editor: picks the property of the widget Lamp and gives it the value. */
    private fun pickAction(property: String, value: String) {
        // The editor lists each property as widget name, slash, property; "Lamp / speed" is one
        // example.
        click("Lamp / $property")
        type(value)
        click("OK")
    }

    /** Stores the scene Evening on mosquitto's broker, connects it and opens the Scenes tab; the scene's id. */
    private fun openWithConnectedScene(): Long {
        // writeScene stores the scene against the test broker's port and returns both ids. The
        // broker id is needed for the reconnect two lines down.
        val (sceneId, brokerId) = runBlocking { graph.writeScene(broker.mosquitto.port) }
        // The order is: subscribe, then reconnect the stored broker by its id, then open the tab.
        broker.subscribe()
        runBlocking { broker.sessions.reconnect(brokerId) }
        openScenesTab()
        return sceneId
    }

    /** Switching the scene ON publishes lamp 1 and fan 70, OFF lamp 0. */
    private fun switchOnAndOffPublishes() {
        clickSwitch()
        awaitTrue { switch()!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // The two ON actions may arrive in either order, so they are compared as a set. A poll
        // that waits 20 s without a message yields null, and the set comparison then fails.
        val on = listOf(broker.received.poll(20, TimeUnit.SECONDS), broker.received.poll(20, TimeUnit.SECONDS))
        assertEquals(setOf("home/lamp 1", "home/fan 70"), on.toSet())
        clickSwitch()
        // The OFF side has a single action, so exactly one message is expected.
        assertEquals("home/lamp 0", broker.received.poll(20, TimeUnit.SECONDS))
    }

    private fun storedScene(id: Long) = runBlocking { GetSceneByIdCall(graph.sceneRepository(), id).invoke(this) }

    @Test
    fun aSceneMadeInTheEditorWithTwoOnActionsAndOneOffSwitchesOnAndOff() {
        // The seeded Evening is deleted first, and the repository must then be empty. This way the
        // scene checked later can only be the one built in the editor.
        val eveningId = openWithConnectedScene()
        click("Delete")
        awaitTrue(20) { !shows("Evening") }
        assertEquals(emptyList<Any>(), runBlocking { graph.sceneRepository().getScenes().first() })

        click("New scene")
        type("Night")
        // The editor's picks are addressed by test tag: the on icon, the on colour and the off
        // colour.
        click("on:LIGHT")
        click("on:color1")
        click("off:color4")
        click("add:ON")
        pickAction("power", "1")
        awaitTrue(20) { shows("power: 1") }
        click("add:ON")
        pickAction("speed", "70")
        click("add:OFF")
        pickAction("power", "0")
        awaitTrue(20) { shows("speed: 70") && shows("power: 0") }
        click("Save")

        awaitTrue(20) { switch() != null && shows("Night") }
        val night = storedScene(runBlocking { graph.sceneRepository().getScenes().first() }.single().scene.id)
        // The hex literals are Long values above Int.MAX_VALUE, so toInt keeps their low 32 bits
        // and gives the negative Int that an ARGB field holds. Both sides are compared as strings.
        assertEquals(listOf("Night", "LIGHT", "${0xFFF44336.toInt()}", "${0xFF9E9E9E.toInt()}"),
            listOf(night.name, "${night.enabledIcon}", "${night.argbEnabledColor}", "${night.argbDisabledColor}"))
        switchOnAndOffPublishes()
        // No further message within 300 ms means exactly the three actions were published.
        assertEquals(null, broker.received.poll(300, TimeUnit.MILLISECONDS))
        // The new scene must get an id of its own, not the deleted Evening's.
        assertEquals(false, eveningId == night.id)
    }

    @Test
    fun anEditedActionAndADeletedOneAreKept() {
        // Nothing is published in this test, so neither subscribe nor reconnect is needed; only
        // the stored actions are checked.
        val (sceneId, _) = runBlocking { graph.writeScene(broker.mosquitto.port) }
        openScenesTab()
        click("Evening")
        awaitTrue(20) { shows("speed: 70") }
        click("edit:speed:ON")
        pickAction("speed", "80")
        awaitTrue(20) { shows("speed: 80") }
        click("delete:power:OFF")
        awaitTrue(20) { !shows("power: 0") }
        click("Save")

        awaitTrue(20) { switch() != null }
        // Editing speed to 80 replaced the old ON value, deleting power OFF removed that action,
        // and power ON 1 stayed as it was.
        assertEquals(setOf("power ON 1", "speed ON 80"),
            storedScene(sceneId).actions.map { "${it.name} ${it.activateState} ${it.value}" }.toSet())
    }

    @Test
    fun scenesTabListsTheStoredSceneAndItsSwitchRunsItOrSaysItFailed() {
        openWithConnectedScene()

        awaitTrue { switch() != null && screenNodes(root).any { "Evening" in it.texts() } }
        switchOnAndOffPublishes()

        // once the broker is disconnected, running the scene fails and says so
        runBlocking { broker.sessions.manualDisconnect() }
        // With the session disconnected, this click tries to run the scene and is expected to
        // report the failure in text.
        clickSwitch()
        awaitTrue { screenNodes(root).any { "Sending the scene state: failed" in it.texts() } }
    }
}
