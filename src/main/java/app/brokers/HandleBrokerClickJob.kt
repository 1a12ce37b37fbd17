/*
 * Deletes the given broker ids through the repository and ignores any failure, then refreshes the
 * screen state.
 */
package app.brokers

import app.storage.deleteBrokers

class HandleBrokerClickJob(
    private val viewModel: BrokerViewModel,
    private val ids: Array<Long>,
) {
    suspend fun execute() {
        runCatching {
            viewModel.repository.deleteBrokers(ids)
        }
        viewModel.updateState()
    }
}
