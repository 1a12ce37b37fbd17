package app.broker

import broker.ui.BrokerUI
import kotlinx.coroutines.CoroutineScope

/** Stores the loaded broker UI model in the view model and its screen state. */
internal class BrokerUiUpdater(
    viewModel: BrokerViewModel,
    brokerUi: BrokerUI
) : suspend (CoroutineScope) -> Unit {
    private val viewModel = viewModel
    private val brokerUi = brokerUi

    /**
     * Only brokerUi is replaced; titleId and protocols are carried over from the current state.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The view model field is set before the state update, so both hold the same model.
        viewModel.brokerUi = brokerUi
        viewModel.uiState.value = viewModel.uiState.value.let { brokerScreenState ->
            BrokerState(
                brokerScreenState.titleResId,
                brokerUi, brokerScreenState.protocols
            )
        }
    }
}
