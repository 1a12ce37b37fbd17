package app.storage

import app.connection.ServerConfig
import app.data.dao.ActionWriteCallable
import app.data.dao.DaoTask
import app.data.dao.insert
import app.data.dao.runDatabaseTask
import app.data.entity.Sub
import app.data.entity.WidgetGroup
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB
import com.solderen.mqttclient.data.db.buildAppDatabase
import database.RoomCalls
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tasks.IdTask

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WidgetDaoTest {
    private val database = buildAppDatabase(RuntimeEnvironment.getApplication())
    private val widgets = database.brokerDao()
    private val properties = database.dataOfWidgetDao()

    @After
    fun close() = database.close()

    private fun property(id: Long, widgetId: Long, brokerId: Long, subId: Long, name: String) = WidgetPropertyDB(
        id = id, widgetId = widgetId, brokerId = brokerId, externalBrokerId = brokerId, type = PropertyType.SWITCH,
        icon = Icon2.LAMP, name = name, qos = Qos.QOS2, retained = false, topicOutEnabled = true, inSubId = subId,
        outSubId = subId, inJsonPathEnabled = false, outPostfix = "", timeJsonPathEnabled = false, inJsonPath = "",
        outPrefix = "", timeJsonPath = "", isActive = true
    )

    @Test
    fun widgetWithPropertiesIsWrittenReadChangedAndDeleted() = runBlocking {
        val brokerId = BrokerInserter(BrokerRepository(database.widgetPropertyDao()), ServerConfig(name = "b")).insert() as Long
        val groupId = database.stateOfConnectDao().insert(WidgetGroup(0, 0L, "g"))
        val subId = runDatabaseTask<Long>(database.subDao().database, DaoTask(database.subDao(), 8, Sub(0L, "home/lamp")))
        val widgetId = RoomCalls.execute<Long>(widgets.database, ActionWriteCallable(widgets, WidgetDB(0L, groupId, "Lamp", true, 0), 0))
        val propertyId = runDatabaseTask<Long>(properties.database, DaoTask(properties, 10, property(0L, widgetId, brokerId, subId, "power")))

        val stored = widgets.getWidgetById(widgetId)!!
        assertEquals("Lamp", stored.widget.name)
        assertEquals(listOf("power home/lamp SWITCH QOS2"),
            stored.properties.map { "${it.property.name} ${it.inTopic!!.value} ${it.property.type} ${it.property.qos}" })

        RoomCalls.execute<Any>(widgets.database, ActionWriteCallable(widgets, WidgetDB(widgetId, groupId, "Light", false, 1), 1))
        runDatabaseTask<Long>(properties.database, DaoTask(properties, 10, property(propertyId, widgetId, brokerId, subId, "state")))
        val changed = widgets.getWidgetById(widgetId)!!
        assertEquals("Light false", "${changed.widget.name} ${changed.widget.isActive}")
        assertEquals(listOf("state"), changed.properties.map { it.property.name })

        RoomCalls.execute<Any>(widgets.database, IdTask(1, widgetId, widgets))
        assertNull(widgets.getWidgetById(widgetId))
    }
}
