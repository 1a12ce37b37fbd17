package app.scene3

import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.SceneWriteCallable
import app.data.dao.runDatabaseTask
import app.data.entity.SceneActionValue
import app.data.entity.SceneEntity
import app.di.SingletonComponentImpl
import app.model.Icon2
import app.model.Topic
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.SceneActionRepository
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.data.db.offMain
import database.RoomCalls
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import org.eclipse.paho.client.mqttv3.MqttClient
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import scene.model.ActivateState

/**
 * A scene "Evening" on a broker at 127.0.0.1:[port], with ON actions "1" on home/lamp and "70" on
 * home/fan and an OFF action "0" on home/lamp; its id and its broker's.
 */
suspend fun SingletonComponentImpl.writeScene(port: Int): Pair<Long, Long> {
    val database = databaseProvider.get()
    val scenes = sceneRepository()
    val actions = sceneActionRepoProvider.get() as SceneActionRepository
    val rows = database.writeWidget()
    val brokerRepo = (brokerSessionManagerProvider.get() as BrokerSessionManager).brokerRepo
    val brokerId = BrokerInserter(brokerRepo, ServerConfig(url = "127.0.0.1", port = port, name = "local")).insert() as Long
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

/**
 * Mosquitto with a Paho client subscribed to home/# that queues each message as "topic payload";
 * closing it disconnects the app's sessions, stops both and lets the last connection states land.
 */
class SceneBroker(private val graph: SingletonComponentImpl) : AutoCloseable {
    val mosquitto = Mosquitto()
    val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    val received = LinkedBlockingQueue<String>()
    private val client = MqttClient("tcp://127.0.0.1:${mosquitto.port}", "scene-test", MemoryPersistence())

    fun subscribe() {
        client.connect()
        client.subscribe("home/#") { topic, message -> received.add("$topic ${String(message.payload)}") }
    }

    override fun close() {
        runBlocking { sessions.manualDisconnect() }
        if (client.isConnected) client.disconnect()
        mosquitto.close()
        graph.awaitConnectionStates()
    }
}

/** Each connection state is recorded in its own coroutine: lets the last ones land before the database closes. */
fun SingletonComponentImpl.awaitConnectionStates() {
    val states = {
        offMain { databaseProvider.get().openHelper.readableDatabase.query("SELECT COUNT(*) FROM state_of_connect").use { it.moveToFirst(); it.getInt(0) } }
    }
    var rows = states()
    for (attempt in 1..20) {
        Thread.sleep(100)
        if (states() == rows) break
        rows = states()
    }
}
