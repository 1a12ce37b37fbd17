/*
 * Stores a topic string through SubscriptionInserter on the repository's dispatcher. It returns
 * the id 0 Topic passed through withId with the insert result, which is cast to Long.
 */
package app.widget2

import app.model.Topic
import app.storage.SubscriptionInserter
import app.storage.SubscriptionRepository
import kotlinx.coroutines.withContext

class SubscriptionLoader(private val subRepo: SubscriptionRepository, kind: Int) {
    suspend fun loadSubscription(_topicIn: String): Topic {
        val topici: Topic = Topic(0L, _topicIn)
        val idTopicIn_m: Long = withContext(subRepo.dispatcher) {
            SubscriptionInserter(subRepo, topici).insert() as Long
        }
        return topici.withId(idTopicIn_m)
    }
}
