/*
 * Runs an end-to-end check from a local broker to posted notifications. A numeric property is
 * written on a broker at the local broker's port, with an enabled condition above 30 and a
 * push-disabled condition below 100. The test subscribes through the session manager with the
 * graph's execution-conditions query, publishes five values and gathers each new notification.
 * Only 35 and 50, the values that start matching the enabled condition, may post, and the last
 * push must open the widget's property.
 */
package app.widget.notification

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import app.broker3.BrokerSessionManager
import app.connection.ServerConfig
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.di.SingletonComponentImpl
import app.model.PropertyType
import app.mqtt.Mosquitto
import app.storage.BrokerInserter
import app.storage.DatabaseTest
import app.storage.NotificationRepository
import app.storage.WidgetDataRepository
import app.storage.property
import app.storage.writeWidget
import app.widget.entity.EventNotification
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget2.StartToSubsFlowUseCase
import app.model.WidgetPropertyData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows

class PushNotificationTest : DatabaseTest() {
    private val broker = Mosquitto()
    private val app = RuntimeEnvironment.getApplication()
    private val sessions = graph.brokerSessionManagerProvider.get() as BrokerSessionManager
    /**
     * The shadow of the notification manager lists the notifications posted during the test.
     */
    private val notifications = Shadows.shadowOf(app.getSystemService(NotificationManager::class.java))

    @After
    fun stopBroker() = broker.close()

    @Test
    fun aValueThatStartsMatchingAnEnabledConditionPostsOnePushThatOpensTheWidget() = runBlocking(Dispatchers.IO) {
        // The notification permission is granted before anything can post.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val rows = database.writeWidget()
        val brokerId = BrokerInserter(sessions.brokerRepo, ServerConfig(url = "127.0.0.1", port = broker.port, name = "local")).insert() as Long
        val db = database.dataOfWidgetDao().database
        val propertyId = runDatabaseTask<Long>(db, DaoTask(database.dataOfWidgetDao(), 10,
            property(0L, rows.widgetId, brokerId, rows.subId, "temperature").copy(type = PropertyType.NUMERIC)))
        val repository = graph.notificationRepoProvider.get() as NotificationRepository
        val more = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, moreNotificationValue = 30f)))
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, more, true)))
        // a condition whose push is off matches every value sent here
        val off = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, lessNotificationValue = 100f)))
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, off, false)))

        val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository
        val received = data.getDataOfWidget(propertyId) as StateFlow<WidgetPropertyData?>
        // The fixture's single subscription gives the one key to subscribe with; single fails if
        // the first emitted map holds any other.
        val key = StartToSubsFlowUseCase(data)().first().keys.single()
        // The subscription is awaited only after manualDisconnect at the end.
        val running = async { sessions.subscribe(key, SingletonComponentImpl.createExecutionConditionsQuery(graph)()) }
        val posted = ArrayList<Notification>()
        for (value in listOf("20", "35", "40", "10", "50")) {
            val deadline = System.currentTimeMillis() + 20_000
            // Republishes every 200 ms until the property's latest value equals the one sent, so a
            // value published before the subscription is ready is sent again. After 20 seconds the
            // check fails.
            while (received.value?.value != value) {
                check(System.currentTimeMillis() < deadline) { "$value not received" }
                broker.pub("home/lamp", value)
                Thread.sleep(200)
            }
            // a push comes within moments; otherwise give the value time to pass the conditions
            val waitUntil = System.currentTimeMillis() + 1500
            // Waits up to 1.5 seconds while every listed notification is already in posted,
            // leaving as soon as a new one appears.
            while (notifications.allNotifications.all { n -> posted.any { it === n } } && System.currentTimeMillis() < waitUntil) Thread.sleep(50)
            // Identity comparison keeps one entry per notification object, so one listed again in
            // a later round is not counted twice.
            notifications.allNotifications.filter { n -> posted.none { it === n } }.forEach { posted.add(it) }
        }

        assertEquals(listOf("temperature: 35", "temperature: 50"),
            posted.map { it.extras.getString(Notification.EXTRA_TITLE)!!.substringAfter(" - ") })
        // The deeplink must carry the fixture's widget id and the new property id.
        val opens = Shadows.shadowOf(posted.last().contentIntent).savedIntents.last().data.toString()
        assertEquals("app://mqttclient.example/${rows.widgetId}/$propertyId", opens)
        sessions.manualDisconnect()
        withTimeout(5000) { running.await() }
    }
}
