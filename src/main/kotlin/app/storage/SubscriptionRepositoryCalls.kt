package app.storage

import androidx.room.CoroutinesRoom
import app.model.Topic
import java.util.concurrent.Callable

/**
 * Saves the topic (SubscriptionInserter) and returns its row id. Topic values are unique, so a value
 * that is stored already keeps its row, and that row's id is returned.
 */
suspend fun SubscriptionRepository.save(topic: Topic): Long {
    val id = SubscriptionInserter(this, topic).insert() as Long
    if (id != -1L) return id
    return CoroutinesRoom.execute(subDao.database, false, Callable {
        subDao.database.query("SELECT id FROM sub WHERE value = ?", arrayOf(topic.value)).use { c -> c.moveToFirst(); c.getLong(0) }
    })
}
