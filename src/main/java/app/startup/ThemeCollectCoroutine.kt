/*
 * Feeds each themeMode value to AutoStartAction(1), suspending while that flow keeps emitting.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class ThemeCollectCoroutine(
    private val repository: AppContainer,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.settingsRepo.themeMode
            .collect(AutoStartAction(1))
    }
}
