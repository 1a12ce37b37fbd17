package brokerdetail

import androidx.compose.runtime.MutableState
import com.solderen.mqttclient.presentation.screen.broker.detail.BrokerDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Keeps the detail state up to date with the stored broker while the view model lives. */
class ObserveBrokerAction(val viewModel: BrokerDetailViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.brokerInfoRepository.observeBroker(viewModel.savedBrokerId).collect { broker ->
            (viewModel.brokerDetailState as MutableState<Any?>).value = viewModel.brokerMapper.toDetailState(broker)
        }
    }
}
