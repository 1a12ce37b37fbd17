package app.groups

import android.content.Intent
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
import java.time.Duration

// Drawn like the start command (AppStartTest), in that sandbox: Compose in the sandbox of the other screen tests stops
// recomposing after some of them
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTabTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager

    @After
    fun stopBroker() {
        runBlocking { sessions.manualDisconnect() }
        broker.close()
    }

    @Test
    fun valuePublishedToTheBrokerShowsAtItsJsonPathWithItsDecimalsOnTheWidgetsTab() {
        runBlocking {
            val rows = database.writeWidget("Room")
            val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
            val dao = database.dataOfWidgetDao()
            runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "temperature")
                .copy(type = PropertyType.NUMERIC, inJsonPathEnabled = true, inJsonPath = "$.t", countOfCharsAfterDivider = 1)))
            val key = StartToSubsFlowUseCase(graph.widgetDataRepoProvider.get() as WidgetDataRepository)().first().keys.single()
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView

        val deadline = System.currentTimeMillis() + 10000
        while ("21.5" !in screenTexts(root)) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            broker.pub("home/lamp", """{"t": 21.46, "h": 40}""")
            repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); Thread.sleep(10) }
        }
        assertTrue(screenTexts(root).containsAll(listOf("Room", "temperature", "21.5")))
    }
}
