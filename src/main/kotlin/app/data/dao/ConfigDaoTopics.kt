package app.data.dao

import app.model.Topic
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The sub table's lookups run off the main thread. */
val ConfigDao.dispatcher: CoroutineDispatcher get() = Dispatchers.IO

/** The known topics (the sub table) that contain [text], in the order they were added. */
fun ConfigDao.findTopics(text: String): List<Topic> =
    database.query("SELECT id, value FROM sub WHERE value LIKE ? ESCAPE '\\' ORDER BY id", arrayOf<Any>(
        "%" + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%"
    )).use { c -> List(c.count) { c.moveToNext(); Topic(c.getLong(0), c.getString(1)) } }
