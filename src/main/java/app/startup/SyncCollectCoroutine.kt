/*
 * Feeds each widgetsFlow value to WorkActionLambda with code 5, suspending while the flow stays
 * active.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class SyncCollectCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.resourceProvider.widgetsFlow()
            .collect(WorkActionLambda(repository, 5))
    }
}
