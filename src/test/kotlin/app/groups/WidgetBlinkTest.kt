package app.groups

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import app.mqtt.Mosquitto
import app.notification.NotificationByBlink
import app.notification.TextNotification
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.NotificationRepository
import app.storage.NotificationSyncer
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import app.widget2.StartToSubsFlowUseCase
import com.solderen.mqttclient.onboardingDone
import com.solderen.mqttclient.presentation.screen.host.MainActivity
import com.solderen.mqttclient.screenNodes
import com.solderen.mqttclient.screenTexts
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetBlinkTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager

    @After
    fun stopBroker() {
        runBlocking { sessions.manualDisconnect() }
        broker.close()
    }

    @Test
    fun aTextEqualsOnConditionWithBlinkMakesTheWidgetBlinkWhenOnArrives() {
        runBlocking {
            val rows = database.writeWidget("Lamp")
            val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
            val dao = database.dataOfWidgetDao()
            val propertyId = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "state")
                .copy(type = PropertyType.TEXT)))
            NotificationSyncer(TextNotification(widgetPropertyId = propertyId, equalsValue = "ON",
                notifications = listOf(NotificationByBlink(color = 0xFFFF0000.toInt(), enabled = true))),
                graph.provideNotificationRepositoryProvider.get() as NotificationRepository)()
            val key = StartToSubsFlowUseCase(graph.widgetDataRepoProvider.get() as WidgetDataRepository)().first().keys.single()
            GlobalScope.launch(Dispatchers.IO) { sessions.subscribe(key, emptyFlow<Any>()) }
        }
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.solderen.mqttclient", MainActivity::class.java.name)
        onboardingDone()
        val root = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().window.decorView
        val blinking = { screenNodes(root).any { it.config.getOrNull(SemanticsProperties.StateDescription) == "Blinking" } }

        publishUntilShown(root, "OFF")
        assertFalse(blinking())
        publishUntilShown(root, "ON")
        val deadline = System.currentTimeMillis() + 20000
        while (!blinking()) {
            check(System.currentTimeMillis() < deadline) { "no blink" }
            idle()
        }
    }

    private fun publishUntilShown(root: android.view.View, value: String) {
        val deadline = System.currentTimeMillis() + 20000
        while (value !in screenTexts(root)) {
            check(System.currentTimeMillis() < deadline) { screenTexts(root).toString() }
            broker.pub("home/lamp", value)
            repeat(10) { idle() }
        }
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}
