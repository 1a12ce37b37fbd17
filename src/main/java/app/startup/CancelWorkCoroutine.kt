/*
 * Runs startup housekeeping in order: it cancels all WorkManager work when the connected flow's
 * first value is true, then runs a resource cleanup guarded by a preference, then launches four
 * long-running children in the given scope. It returns without waiting for those children.
 */
package app.startup

import app.logging.AppLogger
import app.storage.PreferenceKeys
import app.widget.OldDataCleaner

import androidx.core.content.edit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class CancelWorkCoroutine(
    private val repository: AppContainer,
    private val syncTask: OldDataCleaner,
) {
    // Preference flag that stays set until the one-time resource cleanup has run
    private val label = "28396"

    suspend operator fun invoke(scope: CoroutineScope) {
        val settings = repository.settingsRepo

        // first() suspends until the flow emits and reads only that one value, so later changes
        // never trigger the cancellation again.
        if (settings.connectedFlow.first()) {
            AppLogger.instance.i("Cancel all work for WorkManager")

            repository.workManager.cancelAllWork()

            settings.savePreference(PreferenceKeys.needCancelAllWorkKey, false)
        }

        val prefs = settings.preferences
        // A missing key reads as true, so cleanup runs on first start. The flag is cleared only
        // after cleanUp returns, so a throw leaves it set for the next start.
        if (prefs.getBoolean(label, true)) {
            repository.resourceProvider.cleanUp()
            prefs.edit { putBoolean(label, false) }
        }

        // Each launch runs concurrently; only the last one stays on the scope's own dispatcher.
        scope.launch(Dispatchers.IO) {
            RepositoryIoCoroutine(repository).invoke(this)
        }
        scope.launch(Dispatchers.IO) {
            RepositoryBackgroundCoroutine(repository).invoke(this)
        }
        scope.launch(Dispatchers.IO) {
            CleanerIoCoroutine(syncTask).invoke(this)
        }
        scope.launch {
            RefreshWorkCoroutine(repository).invoke(this)
        }
    }
}
