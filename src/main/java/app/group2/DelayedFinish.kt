/*
 * Unsubscribes brokers for the edit screen's group, then resets the view model's message.
 */
package app.group2

import kotlinx.coroutines.CoroutineScope

internal class DelayedFinish(
    private val viewModel: GroupEditViewModel,
) {
    suspend fun run(sender: CoroutineScope) {
        viewModel.delayer.unsubscribeBrokers(viewModel.groupId)
        viewModel.resetMessage()
    }
}
