/*
 * Drives the app's first-start flow through MainActivity under Robolectric, launched with the
 * launcher's intent, and checks which screens appear. Each test starts from cleared shared
 * preferences, so onboarding shows. click and type find a Compose semantics node by its text and
 * run its click or set-text action, and settle() then advances the main looper so effects and
 * transitions finish. The tests cover skipping, adding a broker against a local Mosquitto, and the
 * restore step; the database is closed after each test.
 */
package app.onboarding

import com.solderen.mqttclient.closeAfterOpen
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import app.broker3.BrokerSessionManager
import app.mqtt.Mosquitto
import app.onboarding.start.OnboardingSettings
import com.solderen.mqttclient.appGraph
import kotlinx.coroutines.runBlocking
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.util.concurrent.TimeUnit
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
// In the start command's sandbox: in the shared one, after the whole suite, the root screen no longer recomposes.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingTest {
    private val graph = appGraph()

    /** A device on which the app never ran: no stored settings (the preferences are cached across tests). */
    @Before
    fun newDevice() {
        graph.sharedPreferences().edit().clear().commit()
    }

    @After
    fun closeDatabase() = graph.databaseProvider.get().closeAfterOpen()

    private fun texts(root: View) = screenTexts(root)

    /** Launches the app as the launcher does and waits for the given text; returns the activity's root view. */
    private fun launch(waitFor: String): View {
        // Uses the same intent the launcher sends, so the activity starts as it would on a real
        // launch.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        // setup() takes the activity through create, start and resume before its decor view is
        // read.
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        settle()
        awaitTrue { waitFor in texts(root) }
        return root
    }

    /** Lets the screen's effects and transitions run. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

    private fun click(root: View, label: String) {
        // single() throws if no node, or more than one node, both shows the label and can be
        // clicked, so each label used must be unique among the clickable nodes.
        screenNodes(root).single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
        settle()
    }

    @Test
    fun firstStartShowsOnboardingSkipGoesHomeAndTheNextStartGoesStraightHome() {
        val first = launch("Welcome")
        // The home tab labels are absent while onboarding shows.
        assertFalse(texts(first).contains("Widgets"))

        click(first, "Skip")
        awaitTrue { texts(first).containsAll(listOf("Widgets", "Scenes", "Brokers", "Groups", "Terminal", "Settings")) }
        assertFalse(texts(first).contains("Welcome"))

        // A second activity in the same test reads the preferences that Skip wrote, so it opens at
        // home without onboarding.
        val second = launch("Widgets")
        assertFalse(texts(second).contains("Welcome"))
    }

    private fun type(root: View, label: String, text: String) {
        // Works as click does, but for nodes that accept text; the new text is passed as an
        // AnnotatedString.
        screenNodes(root).single { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == label } && it.config.contains(SemanticsActions.SetText) }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        settle()
    }

    @Test
    fun addBrokerLeadsThroughTheFormToTheConnectStepWhichConnectsAndGoesHome() {
        Mosquitto().use { mosquitto ->
            val root = launch("Welcome")
            click(root, "Add broker")
            type(root, "Name", "local")
            type(root, "Address", "127.0.0.1")
            type(root, "Port", "${mosquitto.port}")
            click(root, "Save")
            // After Save, the connect step is expected to show the new broker and reach Connected
            // against the running Mosquitto.
            awaitTrue { texts(root).containsAll(listOf("local", "Connected")) }

            click(root, "Next")
            awaitTrue { texts(root).containsAll(listOf("Widgets", "Brokers", "Settings")) }
            assertFalse(texts(root).contains("Next"))
            // The onboarding flag is read straight from preferences, to check that finishing
            // through Next stores it.
            assertTrue(OnboardingSettings(graph.sharedPreferences()).isShown)
            // Disconnects the app's sessions while Mosquitto still runs, before use closes the
            // broker.
            runBlocking { (graph.brokerSessionManagerProvider.get() as BrokerSessionManager).manualDisconnect() }
        }
    }

    @Test
    fun restoreLeadsToTheRestoreStepAndBackToTheChoice() {
        val root = launch("Welcome")
        click(root, "Restore data")
        awaitTrue { texts(root).containsAll(listOf("Choose a backup file to restore your data from.", "Restore")) }
        click(root, "Back")
        awaitTrue { "Skip" in texts(root) }
        assertTrue(texts(root).contains("Welcome"))
    }
}
