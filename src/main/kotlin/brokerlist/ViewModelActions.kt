package brokerlist

import app.ui.content.Command
import base.BaseViewModel

/** The older view models' merged actions; kind 2 (the host's navigation handler) navigates to a destination. */
class ViewModelActions(val kind: Int, val viewModel: BaseViewModel) : (Any) -> Unit {
    override fun invoke(destination: Any) {
        if (kind == 2) viewModel.events.tryEmit(Command(destination))
    }
}
