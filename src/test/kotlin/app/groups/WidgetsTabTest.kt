/*
 * Tests the Widgets tab end to end against mosquitto. A numeric property is shown at its JSON path
 * with one decimal. A switch publishes its ON payload, and either times out or ends its wait when
 * a matching value comes in. The switch tests share launchWithSwitch, which writes a widget "Room"
 * with a property "power", and clickSwitch, which fires its OnClick action. Nodes are collected
 * from the unmerged semantics trees of the Compose roots found in the view hierarchy.
 */
package app.groups

import android.content.Intent
import com.solderen.mqttclient.onboardingDone
import android.os.Looper
import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import app.widget2.StartToSubsFlowUseCase
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenTexts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.model.Topic
import androidx.compose.ui.state.ToggleableState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import java.util.concurrent.Executors
import java.time.Duration

class WidgetsTabTest : DashboardTest() {
    @Test
    fun valuePublishedToTheBrokerShowsAtItsJsonPathWithItsDecimalsOnTheWidgetsTab() {
        runBlocking {
            val rows = database.writeWidget("Room")
            val brokerId = insertBroker()
            val dao = database.dataOfWidgetDao()
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "temperature")
                .copy(type = PropertyType.NUMERIC, inJsonPathEnabled = true, inJsonPath = "$.t", countOfCharsAfterDivider = 1)))
            val key = StartToSubsFlowUseCase(graph.widgetDataRepoProvider.get() as WidgetDataRepository)().first().keys.single()
            // The session subscribes in the background so that values published on the widget's
            // topic reach the screen.
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
        }
        val root = launch()

        val deadline = System.currentTimeMillis() + 20_000
        // The payload is published until it shows, since messages sent before the subscription is
        // live are lost. 21.46 at $.t with one decimal shows as "21.5"; the "h" field is ignored.
        while ("21.5" !in screenTexts(root)) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            broker.pub("home/lamp", """{"t": 21.46, "h": 40}""")
            // Each round gives the main looper 20 steps of 20 ms, 400 ms in all.
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        }
        // The widget name, the property name and the formatted value must all be on screen.
        assertTrue(screenTexts(root).containsAll(listOf("Room", "temperature", "21.5")))
    }

    /** Launches the app on a widget whose switch "power" publishes to [outTopic] (its values come on home/lamp). */
    private fun launchWithSwitch(outTopic: String?, timeout: Int): View {
        runBlocking {
            val rows = database.writeWidget("Room")
            val brokerId = insertBroker()
            // A null outTopic makes the property send on the widget's own subscription, so its own
            // publish comes back as a received value.
            val outSubId = outTopic?.let { SubscriptionInserter(SubscriptionRepository(database.subDao()), Topic(it)).insert() as Long } ?: rows.subId
            val dao = database.dataOfWidgetDao()
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")
                .copy(outSubId = outSubId, timeOutCommand = timeout)))
        }
        return launch()
    }

    /**
     * This uses first, not find, so it fails at once if the switch is absent; callers idle before
     * clicking.
     */
    private fun clickSwitch(root: View) = nodes(root).first { SemanticsActions.OnClick in it.config &&
        "power" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        .config[SemanticsActions.OnClick].action!!()

    private fun awaitText(root: View, text: String) {
        val deadline = System.currentTimeMillis() + 20_000
        while (text !in screenTexts(root)) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            idle(100)
        }
    }

    @Test
    fun switchOnTheWidgetsTabPublishesItsOnPayloadAndShowsTheTimeoutWithoutAConfirmation() {
        val root = launchWithSwitch("home/lamp/set", 300)
        // The subscriber is started before the click and given a second to subscribe.
        val received = Executors.newSingleThreadExecutor().submit<String> { broker.subOne("home/lamp/set") }
        idle(1000)
        clickSwitch(root)
        // The out topic differs from the subscription the widget reads, so nothing answers and the
        // 300 timeout message appears.
        awaitText(root, "power: no answer from the device in time")
        // The message arrives as "topic qos retain payload": QoS 1, not retained, payload ON.
        assertEquals("home/lamp/set 1 0 ON", received.get())
    }

    @Test
    fun aConfirmingValueEndsTheWaitWithTheSwitchOnAndNoTimeout() {
        // With no out topic, the switch publishes on the topic it reads, and the echoed value is
        // the confirmation.
        val root = launchWithSwitch(null, 3000)
        idle(1000)
        clickSwitch(root)
        val switch = { nodes(root).first { "power" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        val deadline = System.currentTimeMillis() + 20_000
        // The wait ends once the switch reports ToggleableState.On.
        while (switch().config.getOrNull(SemanticsProperties.ToggleableState) != ToggleableState.On) {
            check(System.currentTimeMillis() < deadline)
            idle(100)
        }
        // The 3500 idle runs past the 3000 timeout, so a timeout message would show here if the
        // confirmation had not ended the wait.
        idle(3500)
        assertFalse(screenTexts(root).toString(), screenTexts(root).any { "no answer" in it })
    }

    private fun nodes(view: View): List<SemanticsNode> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        // A view that is both a Compose root and a ViewGroup contributes its own semantics tree
        // and also its children's nodes.
        return (if (view is ViewRootForTest) all(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
    }
}
