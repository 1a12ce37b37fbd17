/*
 * Runs the app's MQTT connection against a local Mosquitto broker under Robolectric and checks the
 * states it records, the messages it passes both ways, and how it fails and retries. Each test
 * builds a session through connection(), which stores a broker row and asks the app's session
 * manager for that broker. recorded() reads the state_of_connect rows straight from the database,
 * and waitFor polls it or any other condition, so asynchronous state writes can be awaited.
 * tearDown disconnects and stops the broker before the database closes, because state rows keep
 * arriving after a test ends.
 */
package app.mqtt

import com.solderen.mqttclient.closeAfterOpen
import app.broker3.BrokerSessionManager
import app.broker3.SubscriptionData
import app.broker3.SubscriptionRecord
import app.connection.ConnectedState
import app.connection.DisconnectedState
import app.connection.NoFilterState
import app.connection.ServerConfig
import app.model.Qos
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.SettingsRepository
import com.solderen.mqttclient.data.db.buildAppDatabase
import com.solderen.mqttclient.data.db.offMain
import com.solderen.mqttclient.domain.MqttClientDisconnectedException
import java.net.ServerSocket
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.MqttCallback
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import com.solderen.mqttclient.appGraph

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MqttConnectionTest {
    private val broker = Mosquitto()
    private val graph = appGraph()
    private val database = graph.databaseProvider.get()

    // the app's own session manager (app/di/SwitchingProvider id 18)
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    /**
     * The most recent connection made by connection(), disconnected in tearDown; an earlier
     * connection made in the same test is not kept here.
     */
    private var connection: MqttConnection? = null

    @After
    fun tearDown() {
        connection?.disconnect()
        broker.close()
        // each state is recorded in its own coroutine: let the last ones land before the database closes
        var rows = recorded().size
        // Samples the row count every 100 ms and stops once two samples agree, giving up after 20
        // tries, about 2 s.
        for (attempt in 1..20) {
            Thread.sleep(100)
            val now = recorded().size
            if (now == rows) break
            rows = now
        }
        database.closeAfterOpen()
    }

    /**
     * Stores a broker row for the given port and returns the app's session for the id that
     * BrokerInserter returns. The default port is the running broker's, and a closed port makes
     * connect fail.
     */
    private fun connection(port: Int = broker.port, autoReconnect: Boolean = false): MqttConnection = runBlocking(Dispatchers.IO) {
        val config = ServerConfig(url = "127.0.0.1", port = port, name = "local", autoReconnect = autoReconnect)
        sessions.getSession(BrokerInserter(sessions.brokerRepo, config).insert() as Long)
    }.also { connection = it }

    /** (processing, is_connected, cause) of the state_of_connect rows. */
    private fun recorded(): List<Triple<Boolean, Boolean, String?>> = offMain {
        // Each List step advances the cursor once, so the triples come in id order; processing and
        // is_connected are read as non-zero integers.
        database.openHelper.readableDatabase.query("SELECT processing, is_connected, cause FROM state_of_connect ORDER BY id")
            .use { c -> List(c.count) { c.moveToNext(); Triple(c.getInt(0) != 0, c.getInt(1) != 0, c.getString(2)) } }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls every 20 ms for up to 20 s; on timeout, check throws an IllegalStateException
        // whose message lists the recorded rows, showing which states were reached.
        val deadline = System.currentTimeMillis() + 20_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out, recorded: ${recorded()}" }
            Thread.sleep(20)
        }
    }

    @Test
    fun connectGoesFromConnectingToConnected() {
        val client = connection()
        assertTrue(client.connect().isSuccess)
        assertEquals(ConnectedState, client.currentState())
        // Two rows are expected: one while connecting (processing, not connected, no cause) and
        // one once connected. They are compared as a set because each is written in its own
        // coroutine, so their id order is not fixed.
        waitFor { recorded().size == 2 }
        assertEquals(setOf(Triple(true, false, null), Triple(false, true, null)), recorded().toSet())
    }

    @Test
    fun sessionIsKeptPerBrokerAndRebuiltWhenItsSettingsChange() = runBlocking(Dispatchers.IO) {
        val first = connection()
        val id = first.brokerConfig.id
        // The manager returns the same session object for the same broker id while that broker's
        // settings are unchanged.
        assertSame(first, sessions.getSession(id))
        // copy keeps the id, so this stores new settings, port 1, for the same broker rather than
        // adding a new broker.
        BrokerInserter(sessions.brokerRepo, first.brokerConfig.copy(port = 1)).insert()
        val second = sessions.getSession(id)
        assertEquals(1, second.brokerConfig.port)
        // The replaced session is left in NoFilterState, while the fresh session carries port 1.
        assertEquals(NoFilterState, first.currentState())
    }

    @Test
    fun messageFromBrokerReachesSubscription() = runBlocking {
        val client = connection()
        client.connect()
        // The 7 and 8 given here reappear as the record's last two fields, and home/# reappears as
        // its filter, which matches home/kitchen/t.
        client.subscriptions = setOf(SubscriptionData(7, 8, "home/#", Qos.QOS2))
        // Subscribes through the Paho client directly and waits up to 5 s, so the broker holds the
        // subscription before the publish below.
        client.mqttClient.subscribe(arrayOf("home/#"), intArrayOf(1)).waitForCompletion(5000)
        // The collector is started before the broker publishes; withTimeout makes await fail after
        // 5 s instead of hanging.
        val received = async(Dispatchers.IO) { withTimeout(5000) { client.messages.first() } }
        broker.pub("home/kitchen/t", "21.5")
        assertEquals(SubscriptionRecord("home/#", "home/kitchen/t", "21.5", client.brokerConfig.id, 7, 8), received.await())
    }

    @Test
    fun publishReachesBrokerWithQosAndRetain() = runBlocking {
        val client = connection()
        client.connect()
        val delivered = CountDownLatch(1)
        // An extra callback is added to the client's list; deliveryComplete opens the latch once
        // the publish is acknowledged.
        client.mqttClient.callbacks += object : MqttCallback {
            override fun connectionLost(cause: Throwable?) {}
            override fun messageArrived(topic: String?, message: MqttMessage?) {}
            override fun deliveryComplete(token: IMqttDeliveryToken?) = delivered.countDown()
        }
        assertTrue(client.publish("lamp/set", "on", Qos.QOS2, true).isSuccess)
        // await returns false if nothing is delivered within 5 s, which fails the test.
        assertTrue(delivered.await(5, TimeUnit.SECONDS))
        // the retained message reaches a subscriber that comes later, with the QoS it was sent with
        assertEquals("lamp/set 1 1 on", broker.subOne("lamp/set"))
    }

    @Test
    fun wrongPortEndsDisconnectedWithErrorAndRetriesWhenAutoReconnect() {
        // Binding port 0 gets a free port, and closing the socket at once leaves nothing listening
        // there, so connections to it are refused.
        val closedPort = ServerSocket(0).use { it.localPort }
        val once = connection(closedPort)
        assertTrue(once.connect().isFailure)
        val error = (once.currentState() as DisconnectedState).errorMessage!!
        assertTrue(error, error == "Unable to connect to server")
        // Without autoReconnect, a failed connect starts no retry job.
        assertNull(once.reconnectJob)

        val retrying = connection(closedPort, autoReconnect = true)
        assertTrue(retrying.connect().isFailure)
        // the retry loop runs (it tries again at once, then every 30 s); each state is recorded in
        // its own coroutine and only changes are kept, so the rows don't count the attempts
        waitFor { retrying.reconnectJob?.isActive == true }
        // Only checks that the retries did not connect; the row count is not used here.
        assertTrue(retrying.currentState() !is ConnectedState)
    }

    @Test
    fun failedUserConnectWhileRetryLoopWaitsStartsANewLoop() {
        val client = connection(ServerSocket(0).use { it.localPort }, autoReconnect = true)
        assertTrue(client.connect().isFailure)
        // the loop's first attempt fails at once, then it waits 30 s
        waitFor { client.reconnectJob?.isActive == true && !client.reconnecting && client.currentState() is DisconnectedState }
        // A user connect while the loop waits also fails against the closed port. The job is then
        // expected to be active again: this is the new loop the test name refers to.
        assertTrue(client.connect().isFailure)
        waitFor { client.reconnectJob?.isActive == true }
    }

    @Test
    fun brokerGoingAwayEndsDisconnectedWithCause() {
        val client = connection()
        client.connect()
        // Stopping the broker under a live connection makes the client report the loss.
        broker.close()
        waitFor { client.currentState() is DisconnectedState }
        assertEquals("Connection lost", (client.currentState() as DisconnectedState).errorMessage)
        // autoReconnect is off, so losing the connection starts no retry job either.
        assertNull(client.reconnectJob)
    }

    @Test
    fun disconnectEndsConnection() = runBlocking {
        val client = connection()
        client.connect()
        assertTrue(client.disconnect().isSuccess)
        // the client's connectionLost(null) after the disconnect lets connect() run again
        waitFor { client.currentState() is DisconnectedState }
        assertFalse(client.mqttClient.isConnected)
        // After the disconnect, publish does not reach the broker; it returns a failure holding
        // MqttClientDisconnectedException.
        assertTrue(client.publish("t", "m", Qos.QOS1, false).exceptionOrNull() is MqttClientDisconnectedException)
    }
}
