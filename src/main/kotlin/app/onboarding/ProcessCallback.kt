package app.onboarding

import app.logging.AppLogger
import app.status.BrokerConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

/**
 * The onboarding view model's collectors: mode 1 takes the session's connection status as the
 * selected item; modes 0 (the broker row) and 2 (the client's updates) are logged.
 */
internal class ProcessCallback(
    private val viewModel: OnboardingViewModel,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (mode == 1) {
            viewModel.selectedItemState.value = value as? BrokerConnectionStatus
        } else {
            AppLogger.log("onboarding $mode: $value")
        }
    }
}
