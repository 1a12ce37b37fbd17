/*
 * Builds a Room query that counts widget ids per broker, wraps it in a flow that re-runs whenever
 * the broker, widget_property or widget table changes, drops consecutive equal results, and
 * collects the rest into a BrokerCollector built from scope and viewModel; invoke suspends while
 * collecting.
 */
package app.brokers

import collectors.BrokerCollector
import dao.BrokerCountCallable
import app.storage.BrokerRepository
import kotlinx.coroutines.flow.distinctUntilChanged

/** Observes the brokers together with the number of widgets that use each of them. */
class LoadBrokersWithWidgetCount(
    val repository: BrokerRepository,
    val viewModel: BrokerViewModel,
) : suspend (Aa.C_2) -> Unit {
    override suspend fun invoke(scope: Aa.C_2) {
        val brokerRepository = repository
        val brokerDao = brokerRepository.brokerDao
        // Both joins are LEFT JOINs and COUNT(w.id) skips nulls, so a broker without widgets still
        // appears with count 0.
        val query =
            androidx.room.RoomSQLiteQuery.acquire(
                "SELECT b.*, COUNT(w.id) as count FROM broker as b \n                LEFT JOIN  widget_property AS wp ON b.id = wp.broker_id\n                LEFT JOIN  widget AS w ON wp.widget_id = w.id\n                GROUP BY b.id", 0,
            )
        val tables = arrayOf("broker", "widget_property", "widget")
        val callable = BrokerCountCallable(brokerDao, query, 1)
        val queryFlow = androidx.room.CoroutinesRoom.createFlow(brokerDao.database, false, tables, callable)
        val brokers = queryFlow.distinctUntilChanged()
        val toViewModel = BrokerCollector(scope, 6, viewModel)
        brokers.collect(toViewModel)
    }
}
