/*
 * Checks that running a scene's actions publishes their values through the app's broker session
 * and records each sent value. Each test writes the Evening scene with writeScene. The first test
 * also subscribes a plain Paho client and connects the app's session; the second leaves the
 * session disconnected. sent() reads the SENT rows of data_of_widget in id order, formatted as
 * topic, data and type.
 */
package app.scene3

import app.startup.sceneUseCase
import app.storage.DatabaseTest
import com.solderen.mqttclient.data.db.offMain
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import scene.model.ActivateState

class SceneItemsContinuationTest : DatabaseTest() {
    private val broker = SceneBroker(graph)
    private val host = sceneUseCase(graph)

    @After
    fun stop() = broker.close()

    private fun sent(): List<String> = offMain {
        database.openHelper.readableDatabase.query("SELECT raw_topic, data, type_sub FROM data_of_widget WHERE type_sub = 'SENT' ORDER BY id")
            .use { c -> List(c.count) { c.moveToNext(); "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" } }
    }

    @Test
    fun switchingOnPublishesTheOnValuesAndOffTheOffValue() = runBlocking(Dispatchers.IO) {
        val (sceneId, brokerId) = graph.writeScene(broker.mosquitto.port)
        broker.subscribe()
        // Connects the app's session for the scene's broker after the watching client has
        // subscribed, so no publish is missed.
        broker.sessions.reconnect(brokerId)

        assertTrue(SceneItemsContinuation(host, sceneId, ActivateState.ON)().isSuccess)
        // Arrival order at the subscriber is not asserted, but the stored SENT rows must be lamp,
        // then fan.
        val on = listOf(broker.received.poll(5, TimeUnit.SECONDS), broker.received.poll(5, TimeUnit.SECONDS))
        assertEquals(setOf("home/lamp 1", "home/fan 70"), on.toSet())
        assertEquals(listOf("home/lamp 1 SENT", "home/fan 70 SENT"), sent())

        assertTrue(SceneItemsContinuation(host, sceneId, ActivateState.OFF)().isSuccess)
        assertEquals("home/lamp 0", broker.received.poll(5, TimeUnit.SECONDS))
        // Only the OFF action's value is sent; any further message within 300 ms fails the test.
        assertNull(broker.received.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aPublishOnADisconnectedBrokerFailsAndRecordsNothing() = runBlocking(Dispatchers.IO) {
        val (sceneId, _) = graph.writeScene(broker.mosquitto.port)

        // There is no reconnect here, so the session is not connected and publishing fails.
        val result = SceneItemsContinuation(host, sceneId, ActivateState.ON)()
        assertTrue(result.isFailure)
        assertEquals(emptyList<String>(), sent())
    }
}
