package app.widget.notification

import app.widget.data.NotificationConditionDao

/** The condition DAO's delete by id; the condition's notifications go with it by their foreign keys. */
fun NotificationConditionDao.delete(id: Long): Int {
    val statement = database.compileStatement("DELETE FROM notification_execution_conditions WHERE id = ?")
    statement.bindLong(1, id)
    database.beginTransaction()
    try {
        return statement.executeUpdateDelete().also { database.setTransactionSuccessful() }
    } finally {
        database.endTransaction()
    }
}
