package defaults

import brokerlist.BrokersUiState
import com.solderen.mqttclient.R

/** The older list screens' first states. */
object DefaultUiStates {
    fun brokersState() = BrokersUiState(R.string.settings_brokers, null, emptyList())
}
