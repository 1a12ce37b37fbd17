/*
 * Holds the subscription DAO and the IO dispatcher used for its blocking work.
 */
package app.storage

import app.data.dao.ConfigDao
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class SubscriptionRepository(
    subDao: ConfigDao
) {
    val subDao = subDao
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
