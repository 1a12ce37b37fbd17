package app.widget.notification

import app.notification.NotificationExecutionConditions
import app.notification.NumericNotification
import app.notification.TextNotification
import kotlinx.coroutines.withContext
import kotlin.NoWhenBranchMatchedException

// A suspend lambda that first refreshes the notifications of a widget property, then stores
// copies of the given list with zeroed IDs on the repository's dispatcher.

class UpdateNotificationsLambda(
    private val holder: ExecutionConditionsHolder,
    // The widget property ID whose notifications are being replaced.
    private val propertyId: Long,
    // The replacement notification list. IDs are zeroed before the sync.
    private val updates: List<NotificationExecutionConditions>
) {

    suspend operator fun invoke() {
        val notificationRepository = holder.notificationExecutionConditionsRepo

        // The refresh runs before the copies are made and outside the dispatcher switch.
        notificationRepository.refreshNotifications(propertyId)

        // Only numeric and text notifications are accepted. Any other type throws after the
        // refresh has already run, and nothing is inserted.
        val zeroedIds = updates.map { notification ->
            when (notification) {
                is NumericNotification -> notification.copy(id = 0)
                is TextNotification -> notification.copy(id = 0)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        withContext(notificationRepository.dispatcher) {
            // All copies go into the DAO in a single insertAll call.
            notificationRepository.widgetNotificationDao.insertAll(zeroedIds)
        }
    }
}
