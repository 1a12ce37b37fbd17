package app.brokers

import collectors.BrokerCollector
import dao.BrokerCountCallable
import datasource.LocalBrokerDataSource
import storage.BrokerRepository
import storage.MappedFlow

/** Observes the brokers together with the number of widgets that use each of them. */
class LoadBrokersWithWidgetCount(
    val repository: BrokerRepository,
    val viewModel: BrokerViewModel,
) : suspend (Aa.C_2) -> Unit {
    override suspend fun invoke(scope: Aa.C_2) {
        val brokerRepository = repository
        // The cast throws ClassCastException unless dataSource is a LocalBrokerDataSource.
        val brokerDao = (brokerRepository.dataSource as LocalBrokerDataSource).brokerDao
        // The LEFT JOINs keep brokers that have no widgets. COUNT(w.id) skips NULLs, so such
        // brokers count 0.
        val query =
            d3.a_2.i(
                0,
                "SELECT b.*, COUNT(w.id) as count FROM broker as b \n                LEFT JOIN  widget_property AS wp ON b.id = wp.broker_id\n                LEFT JOIN  widget AS w ON wp.widget_id = w.id\n                GROUP BY b.id",
            )
        // These are exactly the three tables the query reads. Keep the list in step with the SQL.
        val tables = arrayOf("broker", "widget_property", "widget")
        val callable = BrokerCountCallable(brokerDao, query, 1)
        val queryFlow = ab.f_2.t(brokerDao.database, false, tables, callable)
        val brokers = Da.p_2.k(MappedFlow(queryFlow, 3))
        val toViewModel = BrokerCollector(scope, 6, viewModel)
        brokers.b(BrokerCollector(toViewModel, 17, brokerRepository))
    }
}
