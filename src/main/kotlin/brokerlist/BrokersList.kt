package brokerlist

import androidx.annotation.StringRes
import com.solderen.mqttclient.presentation.screen.broker.list.BrokersViewModel
import controls.CtrlButtons
import kotlinx.coroutines.CoroutineScope
import repo.BrokersObserver

/** The older broker list's state: its title, an unused extra and the brokers. */
data class BrokersUiState(@StringRes val titleRes: Int, val any: Any?, val brokers: List<Any>)

/** What the older broker list reports. */
sealed interface BrokersEvent
data class BrokersCtrlClick(val button: CtrlButtons) : BrokersEvent
data class BrokerSelected(val brokerId: Long) : BrokersEvent
data class BrokerClick(val brokerId: Long) : BrokersEvent

/** Keeps the view model's brokers on the stored ones. */
class BrokersCollector(val observer: BrokersObserver, val viewModel: BrokersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = observer.observe().collect {
        viewModel.brokers = it
        viewModel.updateState()
    }
}

/** Handles one event of the older broker list. */
class HandleBrokersEvent(val event: BrokersEvent, val viewModel: BrokersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        is BrokersCtrlClick -> BrokersViewModel.processClick(viewModel, event)
        is BrokerSelected -> viewModel.onBrokerSelected(event.brokerId)
        is BrokerClick -> viewModel.onEditBroker(event.brokerId)
    }
}

/** Removes the selected brokers, then clears the selection. */
class RemoveSelectedBrokers(val viewModel: BrokersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.brokersRepo.remove(viewModel.brokerSelector.selected.value)
        viewModel.brokerSelector.clear()
    }
}

/** Leaves the older broker list. */
class NavigateBack(val viewModel: BrokersViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events.emit(app.ui.content.Command(app.onboarding2.NavigatePopBackStack.INSTANCE))
}
