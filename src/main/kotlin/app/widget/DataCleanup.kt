package app.widget

import androidx.room.CoroutinesRoom
import app.storage.WidgetDataRepository
import java.util.concurrent.Callable

/** Deletes the received widget data older than timeStamp (ms), on the repository's database. */
suspend fun WidgetDataRepository.deleteDataOlderThen(timeStamp: Long) {
    val database = dataOfWidgetDao.database
    CoroutinesRoom.execute(database, true, Callable {
        database.openHelper.writableDatabase.execSQL("DELETE FROM data_of_widget WHERE time < ?", arrayOf<Any>(timeStamp))
    })
}
