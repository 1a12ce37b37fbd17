package app.room

import androidx.room.RoomDatabase

/** Runs a DELETE with the given ids bound in order, in one transaction; returns the rows deleted. */
fun RoomDatabase.runDelete(sql: String, ids: List<Long>): Int {
    val statement = compileStatement(sql)
    ids.forEachIndexed { i, id -> statement.bindLong(i + 1, id) }
    beginTransaction()
    try {
        return statement.executeUpdateDelete().also { setTransactionSuccessful() }
    } finally {
        try {
            endTransaction()
        } finally {
            statement.close()
        }
    }
}
