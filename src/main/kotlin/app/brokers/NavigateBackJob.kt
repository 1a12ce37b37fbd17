package app.brokers

import app.ui.content.Command

/** Sends the back command (no destination) to the screen. */
class NavigateBackJob(private val viewModel: BrokerViewModel) {
    suspend fun execute() {
        viewModel.events.emit(Command(null))
    }
}
