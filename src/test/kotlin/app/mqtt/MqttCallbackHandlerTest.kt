/*
 * Checks MqttCallbackHandler's topic matching and muting. A message on a/b/c must produce one
 * record for each subscription filter that covers it, in subscription order, and nothing while the
 * connection is reconnecting. The test builds an MqttConnection over a Robolectric app database
 * and sets eight subscriptions directly. It collects the first four records from
 * connection.messages, then feeds messageArrived twice.
 */
package app.mqtt

import com.solderen.mqttclient.closeAfterOpen
import app.broker3.SubscriptionData
import app.broker3.SubscriptionRecord
import app.connection.ServerConfig
import app.model.Qos
import app.storage.SettingsRepository
import com.solderen.mqttclient.data.db.buildAppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MqttCallbackHandlerTest {
    @Test
    fun topicReachesExactParentWildcardAndHashSubscriptions() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val database = buildAppDatabase(context)
        val settings = SettingsRepository(database.settingsDao(), context.getSharedPreferences("settings", 0), context)
        val connection = MqttConnection(context, ServerConfig(id = 3, name = "b"), settings, { _, _ -> },
            ServiceHolder(context), NetworkStateMonitor(context))
        // Each subscription's id is its index; indexes 0 to 3 are the four filters expected to
        // match.
        connection.subscriptions = listOf("a/b/c", "a/b/#", "a/#", "#", "/#", "a/b", "x/#", "a/b/c/#")
            .mapIndexed { i, topic -> SubscriptionData(i.toLong(), 0, topic, Qos.QOS1) }.toSet()
        // The collector starts before any message arrives; take(4) ends after the expected four,
        // and withTimeout fails the test if fewer come.
        val received = async(Dispatchers.IO) { withTimeout(5000) { connection.messages.take(4).toList() } }
        val handler = MqttCallbackHandler(connection)
        // While reconnecting is true the message is not delivered, as the assertion shows: only
        // "21" records arrive.
        connection.reconnecting = true
        handler.messageArrived("a/b/c", MqttMessage("muted".toByteArray()))
        connection.reconnecting = false
        handler.messageArrived("a/b/c", MqttMessage("21".toByteArray()))
        // "a/b", "x/#", "a/b/c/#" and "/#" (empty first level) don't cover a/b/c; the muted message is dropped
        assertEquals(
            listOf("a/b/c", "a/b/#", "a/#", "#").map { SubscriptionRecord(it, "a/b/c", "21", 3, 0, 0) },
            received.await().map { (it as SubscriptionRecord).copy(widgetPropertyId = 0) }
        )
        // Closes the database built for this test.
        database.closeAfterOpen()
    }
}
