package app.widget2

import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.mqtt.Mosquitto
import app.mqtt.NetworkStateMonitor
import app.mqtt.ServiceHolder
import app.storage.BrokerInserter
import app.storage.BrokerRepository
import app.storage.ConnectionRepository
import app.storage.DatabaseTest
import app.storage.SettingsRepository
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import com.solderen.mqttclient.data.db.offMain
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

    // built as app/di/SwitchingProvider (id 18) builds it
    private val sessions = BrokerSessionManager(
        BrokerRepository(database.widgetPropertyDao()),
        ConnectionRepository(database.arrangementOrderDao(), database.widgetGroupDao()),
        SettingsRepository(database.settingsDao(), context.getSharedPreferences("settings", 0), context),
        ServiceHolder(context), NetworkStateMonitor(context), context
    )
    private val useCase = StartToSubsFlowUseCase(WidgetDataRepository(database.widgetGroupDao()))

    @After
    fun stopBroker() = broker.close()

    private fun received(): List<String> = offMain {
        database.openHelper.readableDatabase.query("SELECT widget_property_id, raw_topic, data, type_sub FROM data_of_widget WHERE state_of_connect_id = 0")
            .use { c -> List(c.count) { c.moveToNext(); "${c.getLong(0)} ${c.getString(1)} ${c.getString(2)} ${c.getString(3)}" } }
    }

    @Test
    fun valuePublishedOnAnActivePropertyTopicIsStoredUntilManualDisconnect() = runBlocking(Dispatchers.IO) {
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        val propertyId = runDatabaseTask<Long>(database.dataOfWidgetDao().database,
            DaoTask(database.dataOfWidgetDao(), 10, property(0L, rows.widgetId, brokerId, rows.subId, "power")))

        val key = useCase().first().keys.single()
        assertEquals(brokerId, key.brokerId)
        val running = async { sessions.subscribe(key, emptyFlow<Any>()) }
        val deadline = System.currentTimeMillis() + 5000
        while (received().isEmpty()) {
            check(System.currentTimeMillis() < deadline) { "nothing stored" }
            broker.pub("home/lamp", "on")
            Thread.sleep(200)
        }
        assertEquals("$propertyId home/lamp on RECEIVED", received().first())

        sessions.manualDisconnect()
        withTimeout(5000) { running.await() }
    }
}
