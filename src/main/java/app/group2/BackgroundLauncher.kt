/*
 * Runs DelayedUpdate for one group on Dispatchers.IO, suspending the caller until the unsubscribe
 * and the state refresh finish.
 */
package app.group2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class BackgroundLauncher(
    private val viewModel: GroupListViewModel,
    private val groupId: Long,
) {
    suspend fun run(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { DelayedUpdate(viewModel, groupId).run(this) }
    }
}
