/*
 * Coroutine blocks behind the broker editor's view model, each invoked with a scope: one routes an
 * editor event to its handler, one fills the form, one saves the broker and one navigates back.
 * Loading and saving write the view model's state flow by copying its current value, so fields
 * they do not touch keep their values. Leaving goes out as a pop-back-stack command on the view
 * model's event stream.
 */
package addbroker

import app.broker.toBrokerUI
import app.broker.toServerConfig
import app.connection.ServerConfig
import app.onboarding2.NavigatePopBackStack
import app.ui.content.Command
import com.solderen.mqttclient.R
import com.solderen.mqttclient.presentation.screen.broker.add.AddBrokerViewModel
import kotlinx.coroutines.CoroutineScope
import model.BrokerForm
import model.BrokerStatus
import kotlin.coroutines.Continuation

/** Hands one event to the view model. */
class AddBrokerEventHandler(val event: AddBrokerEvent, val viewModel: AddBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The when covers every AddBrokerEvent subtype, so a new subtype added to the sealed interface
     * will not compile until it is handled here.
     */
    override suspend fun invoke(scope: CoroutineScope) = when (event) {
        AddBrokerEvent.ToggleSecretVisibility -> viewModel.toggleSecretVisibility()
        AddBrokerEvent.Done -> viewModel.onClickDone()
        AddBrokerEvent.Back -> viewModel.onClickBack()
    }
}

/** Fills the form: the stored broker when editing (a failed load keeps the form empty), else a new one. */
class LoadBrokerAction(val viewModel: AddBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When editing, a null or failed lookup returns early, leaving isLoaded false and the
        // state's form unchanged.
        val config = if (viewModel.isEditing) viewModel.brokerRepository.getBrokerById(viewModel.brokerId).getOrNull() ?: return else ServerConfig(name = "")
        val form = BrokerForm(config.toBrokerUI())
        viewModel.brokerForm = form
        viewModel.isLoaded = true
        viewModel.state.value = viewModel.state.value.copy(form = form)
    }
}

/** Stores the broker; saved, the editor closes, else the save error shows. */
class SaveBrokerAction(val broker: BrokerForm, val viewModel: AddBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val saved = runCatching { viewModel.connectionRepository.save(broker.broker.toServerConfig()) }
        // The status is set first; then either the pop command or the error message follows.
        viewModel.state.value = viewModel.state.value.copy(status = if (saved.isSuccess) BrokerStatus.SAVED else BrokerStatus.FAILED)
        if (saved.isSuccess) {
            viewModel.events.emit(Command(NavigatePopBackStack.INSTANCE))
        } else {
            viewModel.infoHandler.postMessageText(viewModel.context.getString(R.string.save_broker_error))
        }
    }
}

/** Leaves the editor. */
class NavigateBackAction(val viewModel: AddBrokerViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events.emit(Command(NavigatePopBackStack.INSTANCE))
}
