package app.broker

import app.onboarding2.NavigatePopBackStack
import app.ui.content.Command

/** The answer to the editor's unsaved-changes dialog: 1 (yes) leaves the editor, 2 (no) stays. */
class MessageAction(private val viewModel: BrokerViewModel, private val choice: Int) : () -> Unit {
    override fun invoke() {
        if (choice == 1) viewModel.events.tryEmit(Command(NavigatePopBackStack.INSTANCE))
    }
}
