package app.group2

import androidx.lifecycle.viewModelScope
import app.ui.content.ButtonRemove
import kotlinx.coroutines.launch

/** An action of the group list the user confirms; kind 1 removes the selected groups. */
class ViewModelAction(private val viewModel: GroupListViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 1) {
            viewModel.viewModelScope.launch { viewModel.handleCtrlButton(CtrlButtonClick(ButtonRemove)) }
        }
    }
}
