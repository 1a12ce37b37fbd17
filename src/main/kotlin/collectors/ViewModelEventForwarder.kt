package collectors

import app.brokers.BrokerEvent
import app.brokers.BrokerViewModel

/** Hands a screen's events to its view model (kind 2: the brokers list's BrokerViewModel.onEvent). */
class ViewModelEventForwarder(private val kind: Int, private val viewModel: Any?) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        if (kind == 2) (viewModel as BrokerViewModel).onEvent(event as BrokerEvent)
    }
}
