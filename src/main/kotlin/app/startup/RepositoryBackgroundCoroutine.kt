package app.startup

import kotlinx.coroutines.CoroutineScope

/** The AppContainer version's background_sync collector: background work follows the setting (kind 6). */
class RepositoryBackgroundCoroutine(private val repository: AppContainer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.settingsRepo.backgroundSync.collect(WorkActionLambda(repository, 6))
    }
}
