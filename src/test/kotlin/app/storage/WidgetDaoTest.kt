/*
 * Checks the widget DAOs directly. A fixture widget gets one property and is read back joined with
 * that property and its topic. Both rows are then written again with their existing ids, and an id
 * task removes the widget.
 */
package app.storage

import app.data.dao.ActionWriteCallable
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.widget.entity2.WidgetDB
import database.RoomCalls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import tasks.IdTask

class WidgetDaoTest : DatabaseTest() {
    private val widgets = database.brokerDao()
    private val properties = database.dataOfWidgetDao()

    @Test
    fun widgetWithPropertiesIsWrittenReadChangedAndDeleted() = runBlocking {
        val rows = database.writeWidget()
        // Destructuring a List of Longs works because List supplies component1 to component5,
        // taken here in the order listed.
        val (brokerId, groupId, subId, widgetId) = listOf(rows.brokerId, rows.groupId, rows.subId, rows.widgetId)
        val propertyId = runDatabaseTask<Long>(properties.database, DaoTask(properties, 10, property(0L, widgetId, brokerId, subId, "power")))

        val stored = widgets.getWidgetById(widgetId)!!
        assertEquals("Lamp", stored.widget.name)
        assertEquals(listOf("power home/lamp SWITCH QOS2"),
            stored.properties.map { "${it.property.name} ${it.inTopic!!.value} ${it.property.type} ${it.property.qos}" })

        // Writing the widget again with its own id changes the row. Rewriting the property with
        // propertyId renames it without adding a second one, as the single name below shows.
        RoomCalls.execute<Any>(widgets.database, ActionWriteCallable(widgets, WidgetDB(widgetId, groupId, "Light", false, 1), 1))
        runDatabaseTask<Long>(properties.database, DaoTask(properties, 10, property(propertyId, widgetId, brokerId, subId, "state")))
        val changed = widgets.getWidgetById(widgetId)!!
        assertEquals("Light false", "${changed.widget.name} ${changed.widget.isActive}")
        assertEquals(listOf("state"), changed.properties.map { it.property.name })

        RoomCalls.execute<Any>(widgets.database, IdTask(1, widgetId, widgets))
        assertNull(widgets.getWidgetById(widgetId))
    }
}
