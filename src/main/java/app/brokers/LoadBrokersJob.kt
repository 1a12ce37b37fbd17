/*
 * Runs HandleBrokerClickJob for the given ids on the IO dispatcher, including its deletion and the
 * state refresh.
 */
package app.brokers

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadBrokersJob(private val viewModel: BrokerViewModel, private val ids: Array<Long>,) {
    suspend fun execute() {
        withContext(Dispatchers.IO){
            HandleBrokerClickJob(viewModel, ids).execute()
        }
    }
}
