package app.widget.notification

import app.data.dao.DaoTask
import app.notification.NotificationExecutionConditions
import app.storage.toEntityDB
import app.widget.data.NotificationConditionDao
import database.RoomCalls

/** Inserts each condition's row, as NotificationSyncer writes one (DaoTask kind 15). */
suspend fun NotificationConditionDao.insertAll(conditions: List<NotificationExecutionConditions>) {
    conditions.forEach { RoomCalls.execute<Any?>(database, DaoTask(this, 15, it.toEntityDB())) }
}
