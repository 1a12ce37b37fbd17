package Da

import app.group2.GroupListViewModel
import app.model.GroupWithWidgetCount
import kotlinx.coroutines.flow.FlowCollector

/**
 * A merged flow collector (kind, owner). Kind 5: the groups list loader's collector, which keeps
 * each list of groups in the view model and rebuilds its screen state.
 */
class L_2(private val kind: Int, private val owner: Any?) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val viewModel = owner as GroupListViewModel
        viewModel.groups = (value as List<*>).filterIsInstance<GroupWithWidgetCount>()
        viewModel.updateState2()
    }
}
