/*
 * Writes false to the background sync preference through the view model's settings repository.
 */
package settings

import app.storage.PreferenceKeys

class ClearBackgroundFlagJob(val viewModel: BackgroundWorkViewModel) {
    suspend fun run() {
        viewModel.settingsRepo.setPreference(PreferenceKeys.backgroundSyncKey, false)
    }
}
