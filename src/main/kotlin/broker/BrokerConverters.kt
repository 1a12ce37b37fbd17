package broker

import androidx.room.RoomDatabase
import database.RoomCalls
import java.util.concurrent.Callable

/** Room's CoroutinesRoom.execute, under the name the scene action job calls it. */
object BrokerConverters {
    suspend fun execute(database: RoomDatabase, task: Callable<*>): Any? = RoomCalls.execute(database, task)
}
