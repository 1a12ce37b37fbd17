package app.data.dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute in a transaction: runs a DAO task off the caller's thread. */
@Suppress("UNCHECKED_CAST")
suspend fun <T> runDatabaseTask(database: RoomDatabase, task: Callable<*>): T =
    CoroutinesRoom.execute(database, true, task as Callable<T>)
