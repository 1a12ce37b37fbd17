/*
 * Checks the Terminal tab of the main activity under Robolectric: the message log, its clear
 * action, the publish console and the topic suggestions. Brokers are written through the app
 * graph's repositories and connected through its BrokerSessionManager. Tests that need a real
 * server start a Mosquitto instance and keep it in mosquitto, so tearDown can close it. Each test
 * launches the activity as the launcher does, finds Compose semantics nodes by their texts under
 * the decor view, and polls the main looper until the expected rows appear. tearDown disconnects
 * the sessions, closes the server and lets the main looper finish before it closes the database.
 */
package terminal

import com.solderen.mqttclient.closeAfterOpen
import android.content.Intent
import com.solderen.mqttclient.onboardingDone
import android.os.Looper
import android.view.View
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.broker3.BrokerSessionManager
import app.broker3.Direction
import app.broker3.SubscriptionData
import app.connection.ServerConfig
import app.model.Qos
import app.model.WidgetPropertyData
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.SubscriptionInserter
import app.model.Topic
import app.storage.WidgetDataRepository
import app.widget2.BrokerSubscription
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import com.solderen.mqttclient.texts
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class TerminalTabTest {
    private val graph = appGraph()
    /**
     * Both are cast to their concrete types for the members the tests call on them.
     */
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    private val log = graph.widgetDataRepoProvider.get() as WidgetDataRepository
    /**
     * Null unless a test started a local server, in which case tearDown skips closing it.
     */
    private var mosquitto: Mosquitto? = null

    @After
    fun tearDown() {
        // Sessions are disconnected first so no MQTT work is still writing while the rest of
        // teardown runs.
        runBlocking { sessions.manualDisconnect() }
        mosquitto?.close()
        // the screen's last reads and writes land before the database closes
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(200)
        graph.databaseProvider.get().closeAfterOpen()
    }

    private fun click(root: View, text: String) {
        // single fails when no clickable node, or more than one, carries the text, so the text
        // must be unique among clickables.
        val node = screenNodes(root).single { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Runs the main looper, letting its clock run so that frames draw new rows, until the condition
     * holds (up to 30 s: the database and MQTT work runs on other threads).
     */
    private fun awaitShown(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 30_000
        while (!condition()) {
            assertTrue("not shown in time", System.currentTimeMillis() < deadline)
            // Steps of 16 ms, about one frame, followed by a 10 ms sleep for the other threads.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
    }

    private fun type(root: View, field: String, text: String) {
        // The field is found by a label among its texts, such as "topic", and must accept SetText.
        val node = screenNodes(root).single { field in it.texts() && it.config.contains(SemanticsActions.SetText) }
        node.config[SemanticsActions.SetText].action!!(AnnotatedString(text))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Opens the Terminal tab with the broker connected, as the Brokers tab's switch leaves it. */
    private fun openConnected(port: Int): View {
        val id = broker(port)
        val root = openTerminal()
        // Connect runs on IO after the screen is up, and the wait is for the broker name local to
        // appear.
        runBlocking(Dispatchers.IO) { sessions.getSession(id).connect() }
        awaitShown { "local" in screenTexts(root) }
        return root
    }


    /** Launches the app as the launcher does and selects the Terminal tab. */
    private fun openTerminal(): View {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        // Start-up work posted to the main looper finishes before the tab is clicked.
        shadowOf(Looper.getMainLooper()).idle()
        click(root, "Terminal")
        return root
    }

    private fun broker(port: Int = 1): Long = runBlocking(Dispatchers.IO) {
        BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = port, name = "local")).insert() as Long
    }

    @Test
    fun messageFromBrokerIsListedWithTopicTimeAndDirection() {
        // Stored in mosquitto at once, so tearDown closes it even if the test fails later.
        val broker = Mosquitto().also { mosquitto = it }
        val id = broker(broker.port)
        // Subscribes to every topic under home/ at QoS 1.
        val subscription = BrokerSubscription(id, setOf(SubscriptionData(5, 6, "home/#", Qos.QOS1)), log)
        // subscribed once the app has started (its start renames the brokers, which renews their sessions)
        val root = openTerminal()
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(subscription, emptyFlow<Any>()) }
        awaitShown { runBlocking { sessions.getSession(id) }.subscriptions.isNotEmpty() }
        Thread.sleep(300)
        broker.pub("home/kitchen/t", "21.5")
        awaitShown { "home/kitchen/t" in screenTexts(root) }
        // the connection's states are listed with it
        assertTrue(screenTexts(root).toString(), "local - Connected" in screenTexts(root))
        // Log rows follow the Clear data button, four texts each: time, direction, topic and
        // payload.
        val row = screenTexts(root).dropWhile { it != "Clear data" }.drop(1).take(4)
        // The time must look like 14:03:07.125.
        assertTrue(row.toString(), row[0].matches(Regex("\\d\\d:\\d\\d:\\d\\d\\.\\d\\d\\d")))
        assertEquals(listOf("RECEIVED", "home/kitchen/t", "21.5"), row.drop(1))
    }

    @Test
    fun clearEmptiesTheLog() {
        val id = broker()
        val root = openTerminal()
        // written now: the app's start drops messages older than the kept period
        val now = System.currentTimeMillis()
        runBlocking {
            // One message per Direction value, with topic t/i and payload mi, each one millisecond
            // newer; the assertion below expects t/0 as RECEIVED and t/1 as SENT.
            for ((i, direction) in Direction.values().withIndex()) {
                log.updateDataOfWidget(WidgetPropertyData(0, id, 0, "t/$i", "m$i", direction, unixTime = now + i, unixTimeOfData = 0))
            }
        }
        awaitShown { screenTexts(root).containsAll(listOf("t/0", "t/1")) }
        // newest first
        assertEquals(listOf("SENT", "t/1", "m1", "RECEIVED", "t/0", "m0"), screenTexts(root).dropWhile { it != "Clear data" }.drop(1).take(8).filterIndexed { i, _ -> i % 4 != 0 })
        click(root, "Clear data")
        awaitShown { "t/0" !in screenTexts(root) && "t/1" !in screenTexts(root) }
    }

    @Test
    fun consolePublishesWithTheChosenBrokerTopicQosAndRetain() {
        val broker = Mosquitto().also { mosquitto = it }
        val root = openConnected(broker.port)
        type(root, "topic", "lamp/set")
        type(root, "message", "on")
        click(root, "QOS2")
        // Retain has no text to click by, so its node is found by the content description retain.
        screenNodes(root).single { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("retain") }
            .config[SemanticsActions.OnClick].action!!()
        click(root, "Publish")
        awaitShown { "lamp/set" in screenTexts(root).dropWhile { it != "Clear data" } }
        // drop(2) skips the Clear data button and the row's time.
        assertEquals(listOf("SENT", "lamp/set", "on"), screenTexts(root).dropWhile { it != "Clear data" }.drop(2).take(3))
        // retained: a subscriber that comes later gets it, with the QoS it was sent with
        assertEquals("lamp/set 1 1 on", broker.subOne("lamp/set"))
    }

    @Test
    fun emptyTopicIsNotPublishedAndTheConsoleSaysSo() {
        val broker = Mosquitto().also { mosquitto = it }
        val root = openConnected(broker.port)
        type(root, "message", "on")
        click(root, "Publish")
        awaitShown { "Cannot publish the message" in screenTexts(root) }
        // The local log shadows the repository field and holds only the texts from Clear data on.
        val log = screenTexts(root).dropWhile { it != "Clear data" }
        assertTrue(log.toString(), "SENT" !in log)
    }

    @Test
    fun topicFieldSuggestsKnownTopicsOtherThanTheOneTyped() {
        val root = openConnected(1)
        val subs = graph.provideSubscriptionsRepositoryProvider.get()
        // Topics are saved as subscriptions after the screen has opened, and the suggestions are
        // expected to pick them up.
        runBlocking { listOf("home/kitchen/t", "home/hall/t", "garden/kitchen").forEach { SubscriptionInserter(subs, Topic(0, it)).insert() } }
        type(root, "topic", "kitchen")
        awaitShown { "home/kitchen/t" in screenTexts(root) }
        // Typing kitchen brings up topics that contain it anywhere, so home/kitchen/t and
        // garden/kitchen show but home/hall/t does not.
        assertTrue(screenTexts(root).toString(), "garden/kitchen" in screenTexts(root) && "home/hall/t" !in screenTexts(root))
        type(root, "topic", "home/kitchen/t")
        // the topic typed is in the field, not among the suggestions
        awaitShown { "garden/kitchen" !in screenTexts(root) }
        assertTrue(screenTexts(root).toString(), "home/kitchen/t" !in screenTexts(root))
    }
}
