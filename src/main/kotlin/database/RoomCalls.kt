/*
 * Runs a Callable inside a Room transaction and hands its result back as the caller's T.
 */
package database

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute in a transaction. */
object RoomCalls {
    /**
     * A wrong T fails only later, where the result is used.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> execute(database: RoomDatabase, task: Callable<*>): T =
        CoroutinesRoom.execute(database, true, task as Callable<T>)
}
