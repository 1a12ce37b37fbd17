/*
 * Runs as a coroutine body. It reads the condition on the repository's dispatcher, then hands it
 * to the host's store wrapped in a LoadedNotification, so the editor fills in only after the read
 * has finished.
 */
package ta

import app.event.LoadedNotification
import app.storage.getNotification
import app.widget.notification.repository
import c8.NotificationHost
import com.solderen.mqttclient.presentation.screen.widget.edit_widget.property.notification.edit.EditNotificationViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Loads the edited condition by id and sends it into the editor's store; an unknown id throws. */
class EditNotificationCollector(private val viewModel: EditNotificationViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The repository comes from the view model's dependencies and supplies its own dispatcher
        // for the read.
        val repository = viewModel.deps.conditions.repository
        // withContext suspends until the read returns; a null result turns into the exception,
        // which ends the job before anything is sent.
        val condition = withContext(repository.dispatcher) { repository.getNotification(viewModel.notificationId) }
            ?: throw IllegalArgumentException("notification_id=${viewModel.notificationId} not found")
        (viewModel.host as NotificationHost).repository.stateFlow.send(LoadedNotification(condition))
    }
}
