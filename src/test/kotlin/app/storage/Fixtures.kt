/*
 * Shared fixtures that write the rows a widget test needs, straight through DAOs and inserters.
 * writeWidget adds a broker, a group named g, the home/lamp topic and a widget that points at that
 * group. writeWidgetProperty then adds one switch property that links the widget, broker and
 * topic. property builds that row with fixed switch settings, so tests copy it and change only the
 * fields they check.
 */
package app.storage

import app.connection.ServerConfig
import app.data.dao.ActionWriteCallable
import app.data.dao.DaoTask
import app.data.dao.insert
import app.data.dao.runDatabaseTask
import app.data.entity.WidgetGroup
import app.model.Icon2
import app.model.PropertyType
import app.model.Qos
import app.model.Topic
import app.widget.entity2.WidgetDB
import app.widget.entity2.WidgetPropertyDB
import com.solderen.mqttclient.data.db.AppDatabase
import database.RoomCalls

/**
 * Both broker ids take brokerId and both in and out subscription ids take subId, so one topic
 * serves the property in both directions.
 */
fun property(id: Long, widgetId: Long, brokerId: Long, subId: Long, name: String) = WidgetPropertyDB(
    id = id, widgetId = widgetId, brokerId = brokerId, externalBrokerId = brokerId, type = PropertyType.SWITCH,
    icon = Icon2.LAMP, name = name, qos = Qos.QOS2, retained = false, topicOutEnabled = true, inSubId = subId,
    outSubId = subId, inJsonPathEnabled = false, outPostfix = "", timeJsonPathEnabled = false, inJsonPath = "",
    outPrefix = "", timeJsonPath = "", isActive = true
)

/** Ids of a broker, a group, a topic and a widget, written as the repositories write them. */
class WidgetRows(val brokerId: Long, val groupId: Long, val subId: Long, val widgetId: Long, val propertyId: Long = 0L)

suspend fun AppDatabase.writeWidget(name: String = "Lamp"): WidgetRows {
    val brokerId = BrokerInserter(BrokerRepository(widgetPropertyDao()), ServerConfig(name = "b")).insert() as Long
    val groupId = stateOfConnectDao().insert(WidgetGroup(0, 0L, "g"))
    val subId = SubscriptionInserter(SubscriptionRepository(subDao()), Topic("home/lamp")).insert() as Long
    val widgetId = RoomCalls.execute<Long>(brokerDao().database, ActionWriteCallable(brokerDao(), WidgetDB(0L, groupId, name, true, 0), 0))
    return WidgetRows(brokerId, groupId, subId, widgetId)
}

/** Writes a widget with one property. */
suspend fun AppDatabase.writeWidgetProperty(): WidgetRows {
    val rows = writeWidget()
    val propertyId = runDatabaseTask<Long>(dataOfWidgetDao().database,
        DaoTask(dataOfWidgetDao(), 10, property(0L, rows.widgetId, rows.brokerId, rows.subId, "power")))
    // Only this path fills propertyId; rows from writeWidget keep its default of 0.
    return WidgetRows(rows.brokerId, rows.groupId, rows.subId, rows.widgetId, propertyId)
}
