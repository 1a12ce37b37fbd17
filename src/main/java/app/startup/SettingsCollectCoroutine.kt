/*
 * Feeds each syncStatusFlow value to WorkActionLambda with code 3, suspending while the flow stays
 * active.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class SettingsCollectCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.settingsRepo.syncStatusFlow
            .collect(WorkActionLambda(repository, 3))
    }
}
