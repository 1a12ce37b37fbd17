/*
 * Drains the view model's events2 channel into an anonymous UiEventCollector built from the given
 * launchers, dialog channel and context. It returns only if the channel closes, and cancelling the
 * caller stops it. receiveAsFlow gives each event to just one collector, so two running
 * collections would split the events between them.
 */
package backup

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.receiveAsFlow

suspend fun BackupViewModel.collectUiEvents(
    pickFileLauncher: ActivityResultLauncher<String>,
    pickFolderLauncher: ActivityResultLauncher<Array<String>>,
    dialogs: SendChannel<Any>,
    context: Context,
    restoreLauncher: ActivityResultLauncher<Array<String>>
) {
    events2.receiveAsFlow().collect(
        object : UiEventCollector(
            pickFileLauncher,
            pickFolderLauncher,
            dialogs,
            context,
            restoreLauncher
        ) {}
    )
}
