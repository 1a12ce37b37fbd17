package app.broker

import app.broker.defaults.createBroker
import app.broker.mapping.toBrokerUi
import app.broker.model.BrokerState
import broker.ui.BrokerUI
import app.logging.AppLogger as AppLog
import app.broker3.DialogMessageBus
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

/** Loads the broker being edited, or creates a new one, and publishes its UI model. */
class LoadBrokerSuspend(viewModel: BrokerViewModel) : suspend (CoroutineScope) -> Unit {
    private val viewModel: BrokerViewModel = viewModel

    override suspend fun invoke(scope: CoroutineScope) {
        // Any exception from loading or mapping goes to onFailure; only cancellation is rethrown.
        runCatching {
            AppLog.debug("init brokerId=${viewModel.brokerId}")
            // A brokerId of 0 means a new broker; any other value loads a stored one.
            val broker = if (viewModel.brokerId != 0L) {
                // originalBrokerUi is only set for a stored broker; a new one leaves it untouched.
                viewModel.updateBrokerUseCase.invoke(viewModel.brokerId).also { loaded ->
                    viewModel.originalBrokerUi = loaded.toBrokerUi()
                }
            } else {
                createBroker(viewModel.defaults).also { created ->
                    // without a stored broker there is no state to observe yet
                    val stateFlow = if (viewModel.brokerId == 0L) {
                        MutableStateFlow(BrokerState(null))
                    } else {
                        viewModel.brokerStateRepository.observe(viewModel.brokerId)
                    }
                }
            }
            broker.toBrokerUi()
        }.onSuccess { brokerUi ->
            withContext(Dispatchers.Main, BrokerUiUpdater(viewModel, brokerUi))
        }.onFailure { error ->
            if (error is CancellationException) throw error
            AppLog.error(error)
            // The previous message is cleared first; a new one is posted only when the error has a
            // localized message.
            viewModel.resetMessage()
            error.localizedMessage?.let { message -> DialogMessageBus.postMessageText(viewModel.messageTarget, message) }
        }
    }
}
