package push

import app.notification.PushNotificationData
import app.widget.notification.ExecutionConditionsQuery
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance

/** The older subscription worker's pushes: what the notification conditions give, as notifications to show. */
class FlowPushNotificationUseCase(conditions: ExecutionConditionsQuery) {
    val repository = PushValues(conditions)

    fun toPushNotification(data: PushNotificationData) =
        PushNotification(data.id, data.notificationText, data.notificationChannelName, null)
}

/** The pushes of the enabled notification conditions (a condition that stops matching gives none). */
class PushValues(private val conditions: ExecutionConditionsQuery) {
    fun getValues(): Flow<PushNotificationData> = conditions().filterIsInstance()
}

data class PushNotification(val id: Int, val text: String, val channel: String, val color: Int?)
