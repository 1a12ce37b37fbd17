package app.storage

import androidx.room.RoomSQLiteQuery
import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.notification.NotificationExecutionConditions
import app.widget.entity.NotificationExecutionConditionsDB
import app.widget.data.NotificationRulesCallable
import app.widget.item.ExecutionConditionItem
import kotlinx.coroutines.withContext

/**
 * The condition with this id and its notifications, or null. A condition with a less or more bound
 * compares numbers; any other compares text.
 */
fun NotificationRepository.getNotification(id: Long): NotificationExecutionConditions? {
    val query = RoomSQLiteQuery.acquire("SELECT * FROM notification_execution_conditions WHERE id = ?", 1)
    query.bindLong(1, id)
    @Suppress("UNCHECKED_CAST")
    val items = NotificationRulesCallable(widgetNotificationDao, query, 0).call() as List<ExecutionConditionItem>
    return items.firstOrNull()?.let {
        it.toModel(it.condition.lessNotificationValue != null || it.condition.moreNotificationValue != null)
    }
}

/** The id of the property's first condition; a property without one gets an empty condition to edit. */
suspend fun NotificationRepository.conditionIdOf(propertyId: Long): Long {
    val query = RoomSQLiteQuery.acquire(
        "SELECT id FROM notification_execution_conditions WHERE widget_property_id = ? ORDER BY id LIMIT 1", 1)
    query.bindLong(1, propertyId)
    val found = withContext(dispatcher) {
        widgetNotificationDao.database.query(query).use { if (it.moveToFirst()) it.getLong(0) else null }
    }
    query.release()
    return found ?: (runDatabaseTask<Any>(widgetNotificationDao.database,
        DaoTask(widgetNotificationDao, 15, NotificationExecutionConditionsDB(0L, propertyId))) as Number).toLong()
}
