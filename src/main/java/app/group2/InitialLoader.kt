/*
 * Gets the group's flow on the repository dispatcher, then collects it in the caller's context,
 * copying each name into state until cancelled.
 */
package app.group2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal class InitialLoader(
    private val viewModel: GroupEditViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        val repository = viewModel.loader.repository
        val flow = withContext(repository.dispatcher) { repository.observeGroup(viewModel.groupId) }
        flow.collect { group ->
            viewModel.state.value = group.name
        }
    }
}
