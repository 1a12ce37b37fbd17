/*
 * Runs the post-backup handling only when the stored first-start flag is true (false if absent),
 * then runs the regular startup sequence.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope

class FirstStartBackupCheck(
    private val viewModel: StartViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
        if (viewModel.preferences.getBoolean("is_first_start_after_backup", false))
            viewModel.handleFirstStartAfterBackup()

        viewModel.runStartupSequence()
    }
}
