package app.storage

import app.widget.data.ActionStore
import app.widget.data.ConditionStore
import app.widget.data.EventStore
import app.widget.data.NotificationConditionDao
import app.widget.data.SoundStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Репозиторий, содержащий локальный источник данных для работы с уведомлениями
 */
class NotificationRepository(
    /** DAO уведомления */
    val widgetNotificationDao: NotificationConditionDao,
    /** DAO уведомления по действию */
    val notificationByActionDao: ConditionStore,
    /** DAO уведомления с миганием */
    val notificationByBlinkDao: ActionStore,
    /** DAO уведомления по событию */
    val notificationByEventDao: EventStore,
    /** DAO уведомления по звуку */
    val notificationBySoundDao: SoundStore,
) {
    /**
     * IO dispatcher that NotificationSetSyncer switches to for each condition, so the writes to
     * all five stores leave the caller's thread.
     */
    val dispatcher = Dispatchers.IO

    suspend fun refreshNotifications(widgetId: Long) {
        withContext(dispatcher) {
        }
    }
}
