package app.group2

import kotlinx.coroutines.CoroutineScope

/**
 * Unsubscribes the brokers of one group, then rebuilds the list state.
 */
internal class DelayedUpdate(
    private val viewModel: GroupListViewModel,
    private val groupId: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        // failures are ignored, the state is refreshed either way
        runCatching {
            viewModel.delayer.unsubscribeBrokers(groupId)
        }
        viewModel.updateState2()
    }
}
