/*
 * Reads every widget id in one Room call, then loads each through byId after that call ends,
 * leaving out ids for which byId gives null.
 */
package app.widget3

import android.database.Cursor
import androidx.room.CoroutinesRoom
import app.storage.WidgetRepository
import app.storage.byId
import app.widget.model.WidgetModel
import java.util.concurrent.Callable

/** Every widget with its properties, by id. */
suspend fun WidgetRepository.list(): List<WidgetModel> = CoroutinesRoom.execute(widgetDao.database, false, Callable {
    widgetDao.database.query("SELECT id FROM widget ORDER BY id", arrayOf()).use { c: Cursor -> List(c.count) { c.moveToNext(); c.getLong(0) } }
}).mapNotNull { byId(it) }
