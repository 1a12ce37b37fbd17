package app.ui.content

import app.navigation.NavigatePopBackStackRoute

// Emits a command built from the message into the view model's events, or NoOp when there is no message.
class MessageEmitter(
    private val message: String?,
    private val viewModel: BaseViewModel,
    private val visible: Boolean,
) {
    suspend fun run() {
        // A null message still emits NoOp, so collectors always receive an event.
        if (message != null) {
            viewModel.events.emit(Command(NavigatePopBackStackRoute(message, visible)))
        } else {
            viewModel.events.emit(NoOp)
        }
    }
}
