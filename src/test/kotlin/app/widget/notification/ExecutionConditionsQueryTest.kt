/*
 * Checks that ExecutionConditionsQuery emits a push only for conditions whose event notification
 * is enabled. It must also pick up a change to that flag while collecting. Two conditions on one
 * property match ON and OFF, and only ON starts enabled. So the first push is for ON, and once the
 * OFF event is enabled, a later OFF value must push too.
 */
package app.widget.notification

import app.broker3.Direction
import app.common.DeeplinkFactory
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.WidgetPropertyData
import app.notification.PushNotificationData
import app.storage.DatabaseTest
import app.storage.NotificationRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.writeWidgetProperty
import app.widget.entity.EventNotification
import app.widget.entity.NotificationExecutionConditionsDB
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutionConditionsQueryTest : DatabaseTest() {
    private val repository = (graph.notificationRepoProvider.get() as NotificationRepository)
    private val data = graph.widgetDataRepoProvider.get() as WidgetDataRepository

    @Test
    fun pushesOnlyForConditionsOfEnabledEventsAndFollowsTheirChanges() = runBlocking {
        val rows = database.writeWidgetProperty()
        val propertyId = rows.propertyId
        val db = database.brokerDao().database
        val enabled = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, equalsNotificationValue = "ON")))
        val disabled = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, equalsNotificationValue = "OFF")))
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, enabled, true)))
        val event = runDatabaseTask<Long>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, disabled, false)))
        val query = ExecutionConditionsQuery(repository, (graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository), data, DeeplinkFactory())
        val pushed = Channel<String>(Channel.UNLIMITED)
        // Collection runs in its own coroutine and forwards only push items. It keeps the text
        // after the first colon and space, which holds the received value.
        val collecting = launch { query().collect { if (it is PushNotificationData) pushed.send(it.notificationText.substringAfter(": ")) } }
        var time = 1L
        // Each call raises time by one, so every message is newer than the one before.
        suspend fun receive(value: String) {
            time++
            data.updateDataOfWidget(WidgetPropertyData(rows.subId, rows.brokerId, propertyId, "home/lamp", value, Direction.RECEIVED, unixTime = time, unixTimeOfData = time))
        }

        // OFF arrives first while its event is disabled, so the first push read must be the one
        // for ON.
        receive("OFF")
        receive("ON")
        assertEquals("ON", withTimeout(5000) { pushed.receive() })
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(event, disabled, true)))
        receive("OFF")
        // Reads pushes until one for OFF arrives, so other pushes still queued do not fail the
        // check; the timeout fails it if none comes.
        withTimeout(5000) { while (pushed.receive() != "OFF") Unit }
        collecting.cancel()
    }
}
