/*
 * Starts the create-condition form by stamping the view model's property id onto the form held in
 * the shared editor state.
 */
package sa

import app.event.EditingState
import app.event.LoadingState
import c8.NotificationHost
import com.solderen.mqttclient.presentation.screen.widget.edit_widget.property.notification.create.CreateNotificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Opens the empty condition form for the view model's property. */
class CreateNotificationCollector(private val viewModel: CreateNotificationViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = (viewModel.host as NotificationHost).repository.stateFlow.stateHolder.state
        // A loading state yields the form it carries, and an editing state is itself the form; any
        // other state returns with nothing changed.
        val form = when (val current = state.value) {
            is LoadingState -> current.form
            is EditingState -> current
            else -> return
        }
        // The stored value becomes the copied form, so a loading state is replaced by the form it
        // held.
        state.value = form.copy(widgetPropertyId = viewModel.propertyId)
    }
}
