package addbroker

import androidx.annotation.StringRes
import com.solderen.mqttclient.presentation.screen.broker.add.AddBrokerViewModel
import kotlinx.coroutines.flow.StateFlow
import model.BrokerForm
import model.BrokerStatus

/** The older broker editor's state: its title, the form once loaded and the save status. */
data class AddBrokerUiState(@StringRes val titleRes: Int, val form: BrokerForm?, val status: BrokerStatus)

/** What the older broker editor reports. */
sealed interface AddBrokerEvent {
    data object ToggleSecretVisibility : AddBrokerEvent
    data object Done : AddBrokerEvent
    data object Back : AddBrokerEvent
}

/** The older broker editor as its screen calls it. */
interface AddBrokerActions {
    fun onEvent(event: AddBrokerEvent)
    fun getUiState(): StateFlow<*>
    fun toggleSecretVisibility()
}

@Suppress("UNCHECKED_CAST")
internal val AddBrokerViewModel.state get() = uiState as kotlinx.coroutines.flow.MutableStateFlow<AddBrokerUiState>
