package app.startup

import android.content.Intent
import com.solderen.mqttclient.onboardingDone
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import app.scene3.SceneBroker
import app.scene3.writeScene
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.texts
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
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
        graph.databaseProvider.get().close()
    }

    private lateinit var root: android.view.View

    /** Launches the app as the launcher does and opens the Scenes tab. */
    private fun openScenesTab() {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        screenNodes(root).single { "Scenes" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
            .config[SemanticsActions.OnClick].action!!()
    }

    private val switch = { screenNodes(root).singleOrNull { it.config.contains(SemanticsProperties.ToggleableState) } }

    private fun clickSwitch() = switch()!!.config[SemanticsActions.OnClick].action!!()

    @Test
    fun scenesTabListsTheStoredSceneAndItsSwitchRunsItOrSaysItFailed() {
        val (_, brokerId) = runBlocking { graph.writeScene(broker.mosquitto.port) }
        broker.subscribe()
        runBlocking { broker.sessions.reconnect(brokerId) }
        openScenesTab()

        awaitTrue { switch() != null && screenNodes(root).any { "Evening" in it.texts() } }
        clickSwitch()
        awaitTrue { switch()!!.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        val on = listOf(broker.received.poll(5, TimeUnit.SECONDS), broker.received.poll(5, TimeUnit.SECONDS))
        assertEquals(setOf("home/lamp 1", "home/fan 70"), on.toSet())

        clickSwitch()
        assertEquals("home/lamp 0", broker.received.poll(5, TimeUnit.SECONDS))

        // once the broker is disconnected, running the scene fails and says so
        runBlocking { broker.sessions.manualDisconnect() }
        clickSwitch()
        awaitTrue { screenNodes(root).any { "Sending the scene state: failed" in it.texts() } }
    }
}
