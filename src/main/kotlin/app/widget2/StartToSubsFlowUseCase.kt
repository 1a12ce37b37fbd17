/*
 * Builds a Room flow that reruns one join query whenever widget_property or sub changes. It groups
 * each active property's subscription under every broker it names, and pairs each group with a
 * BrokerSubscription that stores the records received for it.
 */
package app.widget2

import androidx.room.CoroutinesRoom
import androidx.sqlite.db.SimpleSQLiteQuery
import app.broker3.SubscriptionData
import app.model.Qos
import app.storage.WidgetDataRepository
import java.util.concurrent.Callable
import kotlinx.coroutines.flow.Flow

/**
 * The active widget properties' topics per broker: a property is subscribed on its broker and on
 * its external broker. The map follows the widget_property and sub tables.
 */
class StartToSubsFlowUseCase(
    val widgetDataRepo: WidgetDataRepository,
) {
    operator fun invoke(): Flow<Map<BrokerSubscription, Set<SubscriptionData>>> {
        val database = widgetDataRepo.dataOfWidgetDao.database
        // Binds 1 and an empty string, so only active properties whose sub value is not empty are
        // read.
        val query = SimpleSQLiteQuery(
            "SELECT p.id, p.in_sub_id, s.value, p.qos, p.broker_id, p.external_broker_id FROM widget_property AS p " +
                "JOIN sub AS s ON s.id = p.in_sub_id WHERE p.is_active = ? AND s.value != ?",
            arrayOf<Any>(1, "")
        )
        return CoroutinesRoom.createFlow(database, false, arrayOf("widget_property", "sub"), Callable {
            val byBroker = LinkedHashMap<Long, MutableSet<SubscriptionData>>()
            database.query(query).use { c ->
                while (c.moveToNext()) {
                    val data = SubscriptionData(c.getLong(0), c.getLong(1), c.getString(2), Qos.valueOf(c.getString(3)))
                    // setOf drops a repeated id and 0 is skipped: broker 5 with external 0 lands
                    // under 5 only, while 5 and 7 put the same data under both.
                    for (brokerId in setOf(c.getLong(4), c.getLong(5)).filter { it != 0L }) {
                        byBroker.getOrPut(brokerId) { LinkedHashSet() }.add(data)
                    }
                }
            }
            byBroker.entries.associate { (brokerId, subs) -> BrokerSubscription(brokerId, subs, widgetDataRepo) to subs }
        })
    }
}
