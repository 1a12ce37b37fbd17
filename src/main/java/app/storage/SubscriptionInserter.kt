/*
 * Builds a Sub from the topic's id and value and writes it through the subscription DAO's database
 * task, returning the task's result.
 */
package app.storage

import app.data.dao.DaoTask
import app.data.dao.runDatabaseTask
import app.model.Topic
import app.data.entity.Sub

internal class SubscriptionInserter(
    private val repository: SubscriptionRepository,
    private val subscription: Topic
) {
    suspend fun insert(): Any? {
        val subDao = repository.subDao
        val sub = Sub(subscription.id, subscription.value)
        return runDatabaseTask(subDao.database, DaoTask(subDao, 8, sub))
    }
}
