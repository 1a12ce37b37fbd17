package app.storage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

/** Deletes the brokers with these ids (BrokerDeleteByIds); their widgets' properties and states go with them. */
@Suppress("UNCHECKED_CAST")
suspend fun BrokerRepository.deleteBrokers(ids: Array<Long>) {
    withContext(dispatcher, BrokerDeleteByIds(this, ids, null) as suspend CoroutineScope.() -> Unit)
}
