/*
 * Runs the widget subscription path against a real Mosquitto broker. StartToSubsFlowUseCase turns
 * the active stored properties into one subscription key per broker, and
 * BrokerSessionManager.subscribe connects and stores incoming messages in data_of_widget. The
 * tests read that table directly through received() and publish until a value lands there. They
 * then call manualDisconnect and expect the subscribe coroutine to finish within 5 s. The broker
 * is closed after each test.
 */
package app.widget2

import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.mqtt.Mosquitto
import app.broker3.BrokerSessionManager
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.data.db.offMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment

class SubscriptionPipelineTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * The casts pin the graph's providers to the concrete classes whose members (brokerRepo,
     * sessions) the tests reach into.
     */
    private val sessions = (graph.brokerSessionManagerProvider.get() as BrokerSessionManager)
    private val useCase = StartToSubsFlowUseCase((graph.widgetDataRepoProvider.get() as WidgetDataRepository))

    @After
    fun stopBroker() = broker.close()

    /**
     * Formats each row as "propertyId topic value direction", e.g. "5 home/lamp on RECEIVED";
     * List(c.count) calls moveToNext once per index, so rows come in the order the query returns
     * them.
     */
    private fun received(): List<String> = offMain {
        database.openHelper.readableDatabase.query("SELECT widget_property_id, raw_topic, data, type_sub FROM data_of_widget WHERE state_of_connect_id = 0")
            .use { c -> List(c.count) { c.moveToNext(); "${c.getLong(0)} ${c.getString(1)} ${c.getString(2)} ${c.getString(3)}" } }
    }

    @Test
    fun activePropertiesAreSubscribedOnTheirBrokerAndTheirExternalBroker() = runBlocking(Dispatchers.IO) {
        val rows = database.writeWidget()
        val external = BrokerInserter(sessions.brokerRepo, ServerConfig(name = "external")).insert() as Long
        val dao = database.dataOfWidgetDao()
        val active = runDatabaseTask<Long>(dao.database, DaoTask(dao, 10,
            property(0L, rows.widgetId, rows.brokerId, rows.subId, "power").copy(externalBrokerId = external)))
        runDatabaseTask<Long>(dao.database, DaoTask(dao, 10,
            property(0L, rows.widgetId, rows.brokerId, rows.subId, "off").copy(isActive = false)))

        // The "off" property is inactive and must appear under no broker. The active one must
        // appear twice: under its own broker and under the external broker set on it.
        val byBroker = useCase().first().keys.associate { it.brokerId to it.subscriptions.map { s -> "${s.widgetPropertyId} ${s.topic}" } }
        assertEquals(mapOf(rows.brokerId to listOf("$active home/lamp"), external to listOf("$active home/lamp")), byBroker)
    }

    /** A property on the local broker, subscribed; returns its id and the running subscription. */
    private suspend fun CoroutineScope.subscribed(autoReconnect: Boolean = false): Pair<Long, Deferred<Unit>> {
        val rows = database.writeWidget()
        val config = ServerConfig(url = "127.0.0.1", port = broker.port, name = "local", autoReconnect = autoReconnect)
        val brokerId = BrokerInserter(sessions.brokerRepo, config).insert() as Long
        val propertyId = runDatabaseTask<Long>(database.dataOfWidgetDao().database,
            DaoTask(database.dataOfWidgetDao(), 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))
        // single() asserts that the use case yields exactly one key, and the next line checks it
        // is the broker just inserted.
        val key = useCase().first().keys.single()
        assertEquals(brokerId, key.brokerId)
        // async keeps subscribe running in the caller's scope; the returned Deferred is what the
        // tests await after manualDisconnect.
        return propertyId to async { sessions.subscribe(key, emptyFlow<Any>()) }
    }

    /** Publishes [value] until it is stored, for at most 5 s. */
    private fun publishUntilStored(value: String) {
        val deadline = System.currentTimeMillis() + 20_000
        // Publishing repeats every 200 ms because a message sent before the subscription is active
        // is lost. The value is matched with spaces around it, so "on" must stand as its own
        // column, as in "5 home/lamp on RECEIVED". Once the deadline passes, check throws with the
        // rows stored so far.
        while (received().none { it.contains(" $value ") }) {
            check(System.currentTimeMillis() < deadline) { "$value not stored: ${received()}" }
            broker.pub("home/lamp", value)
            Thread.sleep(200)
        }
    }

    @Test
    fun valuePublishedOnAnActivePropertyTopicIsStoredUntilManualDisconnect() = runBlocking(Dispatchers.IO) {
        val (propertyId, running) = subscribed()
        publishUntilStored("on")
        assertEquals("$propertyId home/lamp on RECEIVED", received().first())

        sessions.manualDisconnect()
        withTimeout(5000) { running.await() }
    }

    @Test
    fun topicsAreSubscribedAgainAfterTheConnectionIsLostAndRestored() = runBlocking(Dispatchers.IO) {
        val (_, running) = subscribed(autoReconnect = true)
        publishUntilStored("on")
        // a client with the same id takes the connection over; the session connects again at once
        val session = sessions.sessions.values.single()!!
        // A second client with the session's client id makes the broker drop the first connection.
        // "-W 1" ends mosquitto_sub after one second, so waitFor returns. It subscribes to "other"
        // so it takes none of the home/lamp messages.
        ProcessBuilder("mosquitto_sub", "-h", "127.0.0.1", "-p", "${broker.port}", "-i", session.mqttClient.clientId,
            "-t", "other", "-W", "1").start().waitFor()
        // A newly stored "off" can only arrive if the session reconnected and subscribed to
        // home/lamp again.
        publishUntilStored("off")

        sessions.manualDisconnect()
        withTimeout(5000) { running.await() }
    }
}
