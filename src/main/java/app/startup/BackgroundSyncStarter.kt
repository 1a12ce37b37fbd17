/*
 * Collects the view model's work-job flow with branch 0 of SettingsChangeCollector, which
 * schedules periodic clean work.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class BackgroundSyncStarter(
    private val viewModel: StartViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        viewModel.workJob.flow.collect(SettingsChangeCollector(viewModel, 0))
    }
}
