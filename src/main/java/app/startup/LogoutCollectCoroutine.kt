/*
 * Feeds each logoutFlow value to WorkActionLambda with code 4, suspending while the flow stays
 * active.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class LogoutCollectCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.subscriptionRepo.logoutFlow()
            .collect(WorkActionLambda(repository, 4))
    }
}
