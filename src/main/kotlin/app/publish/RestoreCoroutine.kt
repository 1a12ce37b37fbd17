package app.publish

import backup.BackupViewModel
import backup.RestoreConfirmEvent
import kotlinx.coroutines.CoroutineScope

/** Restore asked for on the backup screen (ViewModelActionReference kind 18): the warning comes first. */
class RestoreCoroutine(private val viewModel: BackupViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.events2.send(RestoreConfirmEvent)
}
