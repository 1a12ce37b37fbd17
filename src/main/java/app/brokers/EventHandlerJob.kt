/*
 * Sends one broker event to the matching view model handler and then refreshes the screen state.
 * Connection changes run as per-broker coroutines recorded in viewModel.jobs.
 */
package app.brokers

import app.logging.AppLogger
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class EventHandlerJob(
    private val event: BrokerEvent,
    private val viewModel: BrokerViewModel,
) {
    suspend fun execute() {
        when (event) {
            is OnCtrlButtonClick -> viewModel.handleAction(event)
            is BrokerClickEvent -> viewModel.onBrokerClick(event)
            is BrokerSelectedEvent -> viewModel.onBrokerSelected(event.brokerId)
            is OnConnectionStateChange -> {
                AppLogger.logger.log("onConnectionStateChange()")

                val brokerId = event.bro.id

                // A missing or finished job lets a new change start. A request that arrives while
                // a job is active is dropped, not queued.
                val job = viewModel.jobs[brokerId]

                // Only one connection change per broker may run at a time
                if (job == null || !job.isActive) {
                    viewModel.jobs[brokerId] = viewModel.viewModelScope.launch {
                        ConnectionStateJob(viewModel, event.bro, event.connect).execute()
                    }
                }
            }
        }

        // This runs after every event, without waiting for any connection job it just launched.
        viewModel.updateState()
    }
}
