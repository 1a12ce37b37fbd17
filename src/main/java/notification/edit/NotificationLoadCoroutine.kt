/*
 * Loads the notification for the view model's id on the repository's dispatcher and sends it to
 * the state store as a LoadedNotification, throwing IllegalArgumentException when nothing is
 * found.
 */
package notification.edit

import app.event.LoadedNotification
import app.logging.AppLogger
import app.storage.getNotification
import app.widget.notification.repository
import kotlinx.coroutines.withContext

class NotificationLoadCoroutine(
    private val viewModel: EditNotificationViewModel
) {
    suspend fun load() {
        val notificationId = viewModel.let { model ->
            model.notificationLoader to model.notificationId.also {
                AppLogger.logger.log("notificationId=$it")
            }
        }.let { (notificationLoader, id) ->
            val repository = notificationLoader.repository
            // Only the lookup runs on the repository dispatcher; the send below happens after
            // returning to the caller's context.
            withContext(repository.dispatcher) { repository.getNotification(id) }
                ?: throw IllegalArgumentException(
                    "By id notification_id wasn't found noc, maybe you don't implement it?"
                )
        }
        viewModel.consumer.stateFlow.send(LoadedNotification(notificationId))
    }
}
