package app.scene3

import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.core.ComponentHelper
import app.core.ProjectContext
import app.data.dao.DaoTask
import app.data.dao.SceneWriteCallable
import app.data.dao.runDatabaseTask
import app.data.entity.SceneActionValue
import app.data.entity.SceneEntity
import app.model.Icon2
import app.model.Topic
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.ConnectionRepository
import app.storage.DatabaseTest
import app.storage.SceneActionRepository
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.data.db.offMain
import database.RoomCalls
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import scene.model.ActivateState

class SceneItemsContinuationTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    private val properties = graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository
    private val scenes = graph.sceneRepository()
    private val actions = graph.sceneActionRepoProvider.get() as SceneActionRepository
    private val host = ProjectContext(scenes, properties, sessions, ComponentHelper(properties,
        graph.widgetDataRepoProvider.get() as WidgetDataRepository, graph.connectionRepoProvider.get() as ConnectionRepository))
    private val received = LinkedBlockingQueue<String>()
    private val subscriber = MqttClient("tcp://127.0.0.1:${broker.port}", "scene-test", MemoryPersistence())

    @After
    fun stop() {
        runBlocking { sessions.manualDisconnect() }
        if (subscriber.isConnected) subscriber.disconnect()
        broker.close()
        // each connection state is recorded in its own coroutine: let the last ones land before the database closes
        var rows = states()
        for (attempt in 1..20) {
            Thread.sleep(100)
            if (states() == rows) break
            rows = states()
        }
    }

    private fun states(): Int = offMain {
        database.openHelper.readableDatabase.query("SELECT COUNT(*) FROM state_of_connect").use { it.moveToFirst(); it.getInt(0) }
    }

    /** A scene with ON actions "1" on home/lamp and "70" on home/fan and an OFF action "0" on home/lamp; its broker's id. */
    private suspend fun scene(): Pair<Long, Long> {
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        val fan = SubscriptionInserter(SubscriptionRepository(database.subDao()), Topic("home/fan")).insert() as Long
        val dao = database.dataOfWidgetDao()
        val lamp = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))
        val speed = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10, property(0L, rows.widgetId, brokerId, fan, "speed")))
        val sceneId = RoomCalls.execute(scenes.sceneDao.database, SceneWriteCallable(scenes.sceneDao,
            SceneEntity(0L, "Evening", Icon2.LAMP, Icon2.NONE, 1, 2, rows.groupId, true), 1)) as Long
        for (action in listOf(SceneActionValue(0L, sceneId, lamp, ActivateState.ON, "1"),
                SceneActionValue(0L, sceneId, speed, ActivateState.ON, "70"), SceneActionValue(0L, sceneId, lamp, ActivateState.OFF, "0")))
            RoomCalls.execute<Long>(actions.sceneActionDao.database, DaoTask(actions.sceneActionDao, 4, action))
        return sceneId to brokerId
    }

    private fun subscribe() {
        subscriber.connect()
        subscriber.subscribe("home/#") { topic, message -> received.add("$topic ${String(message.payload)}") }
    }

    private fun sent(): List<String> = offMain {
        database.openHelper.readableDatabase.query("SELECT raw_topic, data, type_sub FROM data_of_widget WHERE type_sub = 'SENT' ORDER BY id")
            .use { c -> List(c.count) { c.moveToNext(); "${c.getString(0)} ${c.getString(1)} ${c.getString(2)}" } }
    }

    @Test
    fun switchingOnPublishesTheOnValuesAndOffTheOffValue() = runBlocking(Dispatchers.IO) {
        val (sceneId, brokerId) = scene()
        subscribe()
        sessions.reconnect(brokerId)

        assertTrue(SceneItemsContinuation(host, sceneId, ActivateState.ON)().isSuccess)
        val on = listOf(received.poll(5, TimeUnit.SECONDS), received.poll(5, TimeUnit.SECONDS))
        assertEquals(setOf("home/lamp 1", "home/fan 70"), on.toSet())
        assertEquals(listOf("home/lamp 1 SENT", "home/fan 70 SENT"), sent())

        assertTrue(SceneItemsContinuation(host, sceneId, ActivateState.OFF)().isSuccess)
        assertEquals("home/lamp 0", received.poll(5, TimeUnit.SECONDS))
        assertNull(received.poll(300, TimeUnit.MILLISECONDS))
    }

    @Test
    fun aPublishOnADisconnectedBrokerFailsAndRecordsNothing() = runBlocking(Dispatchers.IO) {
        val (sceneId, _) = scene()

        val result = SceneItemsContinuation(host, sceneId, ActivateState.ON)()
        assertTrue(result.isFailure)
        assertEquals(emptyList<String>(), sent())
    }
}
