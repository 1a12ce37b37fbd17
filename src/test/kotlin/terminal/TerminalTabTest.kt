package terminal

import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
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
import app.storage.WidgetDataRepository
import app.widget2.BrokerSubscription
import com.solderen.mqttclient.appGraph
import com.solderen.mqttclient.awaitTrue
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenTexts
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
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    private val log = graph.widgetDataRepoProvider.get() as WidgetDataRepository
    private var mosquitto: Mosquitto? = null

    @After
    fun tearDown() {
        runBlocking { sessions.manualDisconnect() }
        mosquitto?.close()
        graph.databaseProvider.get().close()
    }

    private fun nodes(view: View): List<SemanticsNode> = when (view) {
        is ViewRootForTest -> all(view.semanticsOwner.rootSemanticsNode)
        is ViewGroup -> (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }

    private fun click(root: View, text: String) {
        val node = nodes(root).single { text in it.texts() && it.config.contains(SemanticsActions.OnClick) }
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Like awaitTrue, also letting the main looper's clock run, so that frames draw new list rows. */
    private fun awaitShown(condition: () -> Boolean) = awaitTrue {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
        condition()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /** Launches the app as the launcher does and selects the Terminal tab. */
    private fun openTerminal(): View {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        shadowOf(Looper.getMainLooper()).idle()
        click(root, "Terminal")
        return root
    }

    private fun broker(port: Int = 1): Long = runBlocking(Dispatchers.IO) {
        BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = port, name = "local")).insert() as Long
    }

    @Test
    fun messageFromBrokerIsListedWithTopicTimeAndDirection() {
        val broker = Mosquitto().also { mosquitto = it }
        val id = broker(broker.port)
        val subscription = BrokerSubscription(id, setOf(SubscriptionData(5, 6, "home/#", Qos.QOS1)), log)
        // subscribed once the app has started (its start renames the brokers, which renews their sessions)
        val root = openTerminal()
        @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
        GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(subscription, emptyFlow<Any>()) }
        awaitTrue { runBlocking { sessions.getSession(id) }.subscriptions.isNotEmpty() }
        Thread.sleep(300)
        broker.pub("home/kitchen/t", "21.5")
        awaitShown { "home/kitchen/t" in screenTexts(root) }
        // the connection's states are listed with it
        assertTrue(screenTexts(root).toString(), screenTexts(root).any { it.matches(Regex("local - Connected")) })
        val row = screenTexts(root).dropWhile { it != "Clear data" }.drop(1).take(4)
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
}
