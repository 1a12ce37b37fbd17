package app.startup

import kotlinx.coroutines.CoroutineScope

/** The AppContainer version's kept-data period collector: each period schedules its clean work (kind 0). */
class RepositoryIoCoroutine(private val repository: AppContainer) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.settingsRepo.saveDataPeriod.collect(WorkActionLambda(repository, 0))
    }
}
