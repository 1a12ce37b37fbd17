package app.widget.notification

import app.room.runDelete
import app.widget.data.NotificationConditionDao

/** The condition DAO's delete by id; the condition's notifications go with it by their foreign keys. */
fun NotificationConditionDao.delete(id: Long): Int =
    database.runDelete("DELETE FROM notification_execution_conditions WHERE id = ?", listOf(id))
