package brokeredit

import app.broker.toBrokerUI
import app.broker.toServerConfig
import app.broker2.saveBroker
import app.connection.ServerConfig
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.broker.edit.EditBrokerViewModel
import form.EditBrokerEntityForm
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** The older broker editor as its screen calls it. */
interface EditBrokerContract {
    fun onEvent(event: EditBrokerEvent)
    fun togglePasswordVisibility()
    fun getUiState(): StateFlow<*>
}

/** What the older broker editor reports. */
sealed interface EditBrokerEvent {
    data object TogglePassword : EditBrokerEvent
    data object Done : EditBrokerEvent
    data object Back : EditBrokerEvent
}

/** Hands one event to the view model. */
class HandleEditBrokerEventTask(val event: EditBrokerEvent, val viewModel: EditBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        EditBrokerEvent.TogglePassword -> viewModel.togglePasswordVisibility()
        EditBrokerEvent.Done -> viewModel.onClickDone()
        EditBrokerEvent.Back -> viewModel.navigator.back(viewModel)
    }
}

/** Fills the form: the stored broker in edit mode (none found leaves it unset), else a new one. */
class LoadBrokerTask(val viewModel: EditBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val config = if (viewModel.isEditMode) {
            viewModel.brokerInteractor.brokers.observeBrokers().first().firstOrNull { it.id == viewModel.brokerId } ?: return
        } else {
            ServerConfig(name = "")
        }
        viewModel.stateStore.broker.value = config
        viewModel.brokerForm = EditBrokerEntityForm(config.toBrokerUI())
    }
}

/** Stores the broker, then leaves the editor; a failure shows the save error. */
class SaveBrokerTask(val form: EditBrokerEntityForm, val viewModel: EditBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isProcessing = true
        val config = form.broker.toServerConfig()
        val saved = runCatching { viewModel.brokerInteractor.brokers.brokerDao.saveBroker(config) }
        viewModel.isProcessing = false
        if (saved.isSuccess) {
            viewModel.stateStore.broker.value = config
            viewModel.navigator.back(viewModel)
        } else {
            viewModel.infoHandler.postMessageText(viewModel.context.getString(R.string.save_broker_error))
        }
    }
}
