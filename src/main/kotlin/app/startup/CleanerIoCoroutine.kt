package app.startup

import app.widget.OldDataCleaner
import kotlinx.coroutines.CoroutineScope

/** The AppContainer version's removal of the data older than the kept-data period. */
class CleanerIoCoroutine(private val syncTask: OldDataCleaner) {
    suspend operator fun invoke(scope: CoroutineScope) {
        syncTask.deleteOutdatedData()
    }
}
