/*
 * Reads the broker with the view model's saved id once from the repository, then writes its id as
 * text and its mapped detail state into the view model's Compose states.
 */
package brokerdetail

import android.content.Context
import androidx.compose.runtime.MutableState
import com.solderen.mqttclient.presentation.screen.broker.detail.BrokerDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Loads the saved broker once: its id as text and its detail state. */
class LoadBrokerDetailsAction(val viewModel: BrokerDetailViewModel, val context: Context, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The view model's fields are cast to MutableState so this action can write them; the
     * suppression covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        // first() takes only the current emission; when no broker matches, the early return leaves
        // both states unchanged.
        val broker = viewModel.brokerInfoRepository.observeBroker(viewModel.savedBrokerId).first() ?: return
        (viewModel.brokerId as MutableState<String>).value = broker.id.toString()
        (viewModel.brokerDetailState as MutableState<Any?>).value = viewModel.brokerMapper.toDetailState(broker)
    }
}
