package app.widget.notification

import kotlinx.coroutines.withContext

// A suspend lambda that removes a notification through the repository's DAO on the
// repository's dispatcher.

class RemoveConditionLambda(
    private val holder: ExecutionConditionsHolder,
    // The ID handed to the repository's removal step.
    private val notificationId: Long
) {

    suspend operator fun invoke() {
        val repo = holder.notificationExecutionConditionsRepo
        // The delete runs on the repository's dispatcher, so callers may invoke this from any
        // context.
        withContext(repo.dispatcher) {
            repo.widgetNotificationDao.delete(notificationId)
        }
    }
}
