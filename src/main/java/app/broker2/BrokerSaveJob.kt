/*
 * Saves one broker through the repository's DAO after switching to the repository's IO dispatcher.
 */
package app.broker2

import app.model.Broker
import kotlinx.coroutines.withContext

class BrokerSaveJob(
    private val store: BrokerWidgetStore,
    private val broker: Broker,
) {
    suspend fun invokeSuspend() = withContext(store.brokerRepo.ioDispatcher) {
        store.brokerRepo.brokerDao.saveBroker(broker)
    }
}
