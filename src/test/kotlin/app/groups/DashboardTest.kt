package app.groups

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.compose.ui.semantics.SemanticsNode
import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.ActionWriteCallable
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.widget.entity2.WidgetDB
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import database.RoomCalls
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * A Widgets tab test with mosquitto as the broker: drawn like the start command (AppStartTest), in that sandbox,
 * since Compose in the sandbox of the other screen tests stops recomposing after some of them.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class DashboardTest : DatabaseTest() {
    protected val broker = Mosquitto()
    protected val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager

    @After
    fun stopBroker() {
        runBlocking { sessions.manualDisconnect() }
        broker.close()
    }

    protected suspend fun insertBroker() =
        BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long

    /** Writes a widget without properties into the group, at its position. */
    protected suspend fun widget(groupId: Long, name: String, position: Int) = RoomCalls.execute<Long>(database.brokerDao().database,
        ActionWriteCallable(database.brokerDao(), WidgetDB(0L, groupId, name, true, position), 0))

    /** Starts the app as the launcher does, past the onboarding, on its first tab (Widgets). */
    protected fun launch(): View {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
    }

    protected fun idle(millis: Long) = repeat((millis / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10)
    }

    /** Sends [value] to [topic] until the screen shows it. */
    protected fun publishUntilShown(root: View, value: String, topic: String = "home/lamp") {
        val deadline = System.currentTimeMillis() + 20000
        while (value !in screenTexts(root)) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            broker.pub(topic, value)
            idle(200)
        }
    }

    /** The node on screen that matches, once there is one (waits up to 20 s). */
    protected fun find(root: View, match: (SemanticsNode) -> Boolean): SemanticsNode {
        await(root) { screenNodes(root).any(match) }
        return screenNodes(root).first(match)
    }

    /** Runs the main looper until the condition holds, for up to 20 s; fails with the texts on screen. */
    protected fun await(root: View, condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            idle(100)
        }
    }
}
