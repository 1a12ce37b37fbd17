/*
 * Feeds each refreshWorkEvent value to WorkActionLambda with code 1, suspending while it keeps
 * emitting.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class RefreshWorkCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.refreshWorkEvent
            .collect(WorkActionLambda(repository, 1))
    }
}
