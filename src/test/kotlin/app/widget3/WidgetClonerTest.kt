/*
 * Checks WidgetCloner on a widget written by writeWidgetProperty. The clone gets a new widget
 * named with a "(1)" suffix in the same group. It also gets its own copy of the property with the
 * same topics, and its own copies of the property's notification conditions with new ids. The
 * original keeps its single property. The cloner is built from the graph's repository instances,
 * the same ones the assertions read through.
 */
package app.widget3

import app.storage.DatabaseTest
import app.notification.NotificationByBlink
import app.notification.TextNotification
import app.storage.NotificationRepository
import app.storage.NotificationSyncer
import app.storage.SubscriptionRepository
import app.storage.WidgetPropertyRepository
import app.storage.WidgetRepository
import app.storage.byId
import app.storage.writeWidgetProperty
import app.widget.property.SwitchWidgetProperty
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class WidgetClonerTest : DatabaseTest() {
    private val widgets = (graph.widgetRepoProvider.get() as WidgetRepository)

    // As ViewModelFactoryImpl builds it
    private val notifications = graph.notificationRepoProvider.get() as NotificationRepository
    private val cloner = WidgetCloner(widgets, (graph.widgetPropertyRepoProvider.get() as WidgetPropertyRepository),
        (graph.subscriptionRepoProvider.get() as SubscriptionRepository), notifications)

    @Test
    fun widgetIsClonedWithItsPropertiesAndOwnTopics() = runBlocking {
        val rows = database.writeWidgetProperty()

        // cloneWidgets takes an array of widget ids and returns the ids it created; single()
        // asserts one id for the one widget given.
        val cloneId = cloner.cloneWidgets(arrayOf(rows.widgetId)).single()

        val original = widgets.byId(rows.widgetId)!!
        val clone = widgets.byId(cloneId)!!
        assertEquals("Lamp(1) g", "${clone.name} ${clone.group.name}")
        val property = clone.properties.single() as SwitchWidgetProperty
        // The in and out topics are copied as they were, while widgetId now names the clone: the
        // property is rebound, not shared.
        assertEquals("power home/lamp home/lamp $cloneId", property.run { "$name ${topicIn.value} ${topicOut.value} $widgetId" })
        assertNotEquals(rows.propertyId, property.id)
        // The original still lists only its own property, so the copy was not attached to it.
        assertEquals(listOf(rows.propertyId), original.properties.map { it.id })
    }

    @Test
    fun cloneGetsItsOwnCopyOfThePropertysNotificationConditions() = runBlocking {
        val rows = database.writeWidgetProperty()
        // NotificationSyncer is invoked at once to store, on the original property, a text
        // condition matching "ON" with one enabled blink action.
        NotificationSyncer(TextNotification(widgetPropertyId = rows.propertyId, equalsValue = "ON",
            notifications = listOf(NotificationByBlink(color = 0xFFFF0000.toInt(), enabled = true))), notifications)()

        val cloneId = cloner.cloneWidgets(arrayOf(rows.widgetId)).single()

        val original = widgets.byId(rows.widgetId)!!.properties.single().notificationExecutionConditions!!.single()
        val copy = widgets.byId(cloneId)!!.properties.single().notificationExecutionConditions!!.single() as TextNotification
        // The condition's value and the blink's color must be carried over unchanged into the
        // copy.
        assertEquals("ON ${0xFFFF0000.toInt()}", "${copy.equalsValue} ${(copy.notifications.single() as NotificationByBlink).color}")
        // Different ids for both the condition and its blink action show they were copied as new
        // rows rather than shared.
        assertNotEquals(original.id, copy.id)
        assertNotEquals(original.notifications.single().id, copy.notifications.single().id)
    }
}
