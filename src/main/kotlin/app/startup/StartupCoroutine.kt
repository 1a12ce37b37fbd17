package app.startup

import app.widget.OldDataCleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The start view model's startup work, launched once on the IO dispatcher when it is created: the
 * first-start-after-backup check with the destination validation, the removal of outdated data,
 * the clean work scheduled for the kept-data period, and background work switched on or off whenever
 * the background_sync setting changes.
 */
class StartupCoroutine(
    private val viewModel: StartViewModel,
    private val oldDataCleaner: OldDataCleaner,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scope.launch { viewModel.runStartupSequence() }
        scope.launch { oldDataCleaner.deleteOutdatedData() }
        scope.launch { viewModel.settingsRepo.saveDataPeriod.collect(SettingsChangeCollector(viewModel, 0)) }
        scope.launch { viewModel.settingsRepo.backgroundSync.collect(SettingsChangeCollector(viewModel, 6)) }
    }
}
