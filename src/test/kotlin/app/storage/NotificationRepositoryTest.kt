/*
 * Checks that a notification condition, with one notification of each kind attached, is written,
 * read back as one item, changed and deleted. Rows go in through the repository's five DAOs by way
 * of write. Reads go through conditionsOf, which asks the broker DAO to fill a per-property map of
 * condition items.
 */
package app.storage

import app.data.dao.DaoTask
import app.util.collections.LongSparseArray2
import app.widget.entity.BlinkNotification
import app.widget.entity.EventNotification
import app.widget.entity.NotificationByActionDB
import app.widget.entity.NotificationBySoundDB
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.item.ExecutionConditionItem
import app.widget.notification.delete
import com.solderen.mqttclient.data.db.offMain
import database.RoomCalls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationRepositoryTest : DatabaseTest() {
    private val repository = (graph.notificationRepoProvider.get() as NotificationRepository)

    /**
     * Seeds the map with an empty list under propertyId before the DAO fills it. The final check
     * expects that list back empty once the condition is deleted.
     */
    private fun conditionsOf(propertyId: Long): List<ExecutionConditionItem> = offMain {
        val map = LongSparseArray2<ArrayList<ExecutionConditionItem>>().apply { put(propertyId, ArrayList()) }
        database.brokerDao().fillExecutionConditions(map)
        map.get(propertyId)!!
    }

    /**
     * Runs the numbered DAO task on the database and widens whatever numeric result it returns to
     * a Long id.
     */
    private suspend fun write(dao: Any, task: Int, entity: Any): Long =
        (RoomCalls.execute<Any>(database.brokerDao().database, DaoTask(dao, task, entity)) as Number).toLong()

    @Test
    fun conditionWithItsNotificationsIsWrittenReadChangedAndDeleted() = runBlocking {
        val propertyId = database.writeWidgetProperty().propertyId
        val id = write(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId, equalsNotificationValue = "ON"))
        write(repository.notificationByActionDao, 11, NotificationByActionDB(0L, id, "tel:1", true))
        // 0xFF0000 is 16711680 in decimal, the colour value the combined assertion below expects.
        write(repository.notificationByBlinkDao, 12, BlinkNotification(0L, id, 0xFF0000, true))
        write(repository.notificationByEventDao, 13, EventNotification(0L, id, true))
        write(repository.notificationBySoundDao, 14, NotificationBySoundDB(0L, id, "beep.ogg", false))
        val stored = conditionsOf(propertyId).single()
        assertEquals("ON tel:1 16711680 true beep.ogg", "${stored.condition.equalsNotificationValue} ${stored.actionNotifications.single().uri} " +
            "${stored.blinkNotifications.single().color} ${stored.eventNotifications.single().enabled} ${stored.soundNotifications.single().soundPath}")

        // Writing with the existing id replaces the condition. The equals value, not given this
        // time, comes back null, as the next check shows.
        write(repository.widgetNotificationDao, 15, NotificationExecutionConditionsDB(id, propertyId, lessNotificationValue = 5f))
        assertEquals("null 5.0", conditionsOf(propertyId).single().condition.run { "$equalsNotificationValue $lessNotificationValue" })

        offMain { repository.widgetNotificationDao.delete(id) }
        assertEquals(emptyList<ExecutionConditionItem>(), conditionsOf(propertyId))
    }
}
