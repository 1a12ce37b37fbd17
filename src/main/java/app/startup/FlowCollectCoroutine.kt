/*
 * Feeds each preferenceFlow value to WorkActionLambda with code 2, suspending while the flow stays
 * active.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class FlowCollectCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.settingsRepo.preferenceFlow
            .collect(WorkActionLambda(repository, 2))
    }
}
