/*
 * Collects the DAO's widget groups into a kind 0 WidgetCollector, which publishes each list as
 * group picker state, and run suspends while collecting.
 */
package app.brokers2

import app.storage.FlowCollectorAdapter
import app.widget3.SuspendingFlowRouter

class LoadGroupsJob(
    private val viewModel: WidgetEditViewModel
) {
    suspend fun run() {
        val dao = viewModel.propertyRepository.database.daoSet
        val groups = dao.allWidgetGroups()
        val collector = WidgetCollector(viewModel, 0)
        groups.collect(FlowCollectorAdapter(SuspendingFlowRouter(collector, 9, viewModel), 3))
    }
}
