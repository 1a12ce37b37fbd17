package app.widget.notification

import app.common.DeeplinkFactory
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.storage.DatabaseTest
import app.storage.NotificationRepository
import app.storage.WidgetDataRepository
import app.storage.WidgetPropertyRepository
import app.storage.writeWidgetProperty
import app.widget.entity.EventNotification
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.relation.NotificationRule
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test

class ExecutionConditionsQueryTest : DatabaseTest() {
    private val repository = (graph.notificationRepoProvider.get() as NotificationRepository)

    @Test
    fun emitsTheConditionsOfEnabledEventsAgainAfterAChange() = runBlocking {
        val propertyId = database.writeWidgetProperty().propertyId
        val db = database.brokerDao().database
        val enabled = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, equalsNotificationValue = "ON")))
        val disabled = runDatabaseTask<Long>(db, DaoTask(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, equalsNotificationValue = "OFF")))
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, enabled, true)))
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, disabled, false)))
        val query = ExecutionConditionsQuery(repository, (graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository),
            (graph.widgetDataRepoProvider.get() as WidgetDataRepository), DeeplinkFactory())
        val emitted = Channel<List<Long>>(Channel.UNLIMITED)
        val collecting = launch { query().collect { rules -> emitted.send((rules as List<*>).map { (it as NotificationRule).condition.id }.sorted()) } }

        assertEquals(listOf(enabled), withTimeout(5000) { emitted.receive() })
        runDatabaseTask<Any>(db, DaoTask(repository.notificationByEventDao, 13, EventNotification(0L, disabled, true)))
        assertEquals(listOf(enabled, disabled), withTimeout(5000) { emitted.receive() })
        collecting.cancel()
    }
}
