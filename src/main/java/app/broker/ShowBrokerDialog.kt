/*
 * Emits a yes/no dialog on the view model's state. The dialog has an empty title and the
 * delete-broker text as its body. Both buttons get a MessageAction for the same view model, with
 * code 1 for yes and 2 for no.
 */
package app.broker

import app.mqtt4.R
import app.ui.content.DialogItem
import app.ui.content.DialogState
import kotlinx.coroutines.CoroutineScope

/** Asks for confirmation before the broker is deleted. */
class ShowBrokerDialog(viewModel: BrokerViewModel) : suspend (CoroutineScope) -> Unit {
    private val viewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.state
        val value = DialogState(
            DialogItem(
                body = viewModel.context.getString(R.string.delete_broker),
                title = "",
                positiveLabel = R.string.yes,
                negativeLabel = R.string.no,
                onPositive = MessageAction(viewModel, 1),
                onNegative = MessageAction(viewModel, 2),
            )
        )
        state.emit(value)
    }
}
