/*
 * Checks that NotificationSyncer saves a numeric condition with one notification of each kind. The
 * widget property repository must then read it back as the same model. A second sync carrying the
 * saved id replaces the condition in place: the threshold moves from more to less, the push is
 * turned off, and the four notifications stay four.
 */
package app.storage

import app.notification.NotificationByAction
import app.notification.NotificationByBlink
import app.notification.NotificationByPush
import app.notification.NotificationBySound
import app.notification.NumericNotification
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.PropertyType
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class NotificationSyncerTest : DatabaseTest() {
    private val repository = graph.notificationRepoProvider.get() as NotificationRepository
    private val properties = graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository

    /**
     * Takes the first emission for the property; both !! need the property to exist and to have a
     * condition list.
     */
    private suspend fun conditionsOf(propertyId: Long) = properties.observeWidgetProperty(propertyId).first()!!.notificationExecutionConditions!!

    @Test
    fun savedConditionIsReadBackWithItsNotificationsAndSavedAgainInPlace() = runBlocking {
        val rows = database.writeWidget()
        // The property is copied with the numeric type to carry the numeric condition saved next.
        val propertyId = runDatabaseTask<Long>(database.dataOfWidgetDao().database, DaoTask(database.dataOfWidgetDao(), 10,
            property(0L, rows.widgetId, rows.brokerId, rows.subId, "temperature").copy(type = PropertyType.NUMERIC)))
        // The syncer is invoked as a function right after construction. The read-back list must
        // keep this order of kinds, as the class check below expects.
        NotificationSyncer(NumericNotification(widgetPropertyId = propertyId, moreValue = 30f, notifications = listOf(
            NotificationByAction(0L, "tel:1", false), NotificationByBlink(0L, 0xFF00FF00.toInt(), false),
            NotificationByPush(0L, true), NotificationBySound(0L, "beep.ogg", false))), repository)()

        val saved = conditionsOf(propertyId).single() as NumericNotification
        assertEquals(30f, saved.moreValue)
        assertEquals(listOf(NotificationByAction::class, NotificationByBlink::class, NotificationByPush::class, NotificationBySound::class),
            saved.notifications.map { it::class })
        assertEquals("tel:1 ${0xFF00FF00.toInt()} true beep.ogg", saved.notifications.joinToString(" ") {
            when (it) { is NotificationByAction -> it.uri; is NotificationByBlink -> "${it.color}"; is NotificationByPush -> "${it.enabled}"; is NotificationBySound -> it.soundPath }
        })

        NotificationSyncer(NumericNotification(saved.id, propertyId, lessValue = 5f, notifications = saved.notifications.map {
            if (it is NotificationByPush) it.copy(enabled = false) else it }), repository)()
        val again = conditionsOf(propertyId).single() as NumericNotification
        // Expects the same condition id, lessValue 5, moreValue cleared to null, push off and
        // still four notifications, so the second sync changes rows rather than adding any.
        assertEquals("${saved.id} 5.0 null false 4", "${again.id} ${again.lessValue} ${again.moreValue} ${again.notifications.filterIsInstance<NotificationByPush>().single().enabled} ${again.notifications.size}")
    }
}
