/*
 * Queues a PendingRequest built from the query and source flow onto the edit view model's
 * unlimited requests channel.
 */
package app.group2

import app.flow.MutableFlow
import app.request.PendingRequest
import app.request.RequestQuery
import kotlinx.coroutines.CoroutineScope

internal class RequestSender(
    private val viewModel: GroupEditViewModel,
    private val query: RequestQuery,
    private val sourceFlow: MutableFlow,
) {
    suspend fun run(scope: CoroutineScope) {
        viewModel.requests.send(PendingRequest(query, 10, sourceFlow))
    }
}
