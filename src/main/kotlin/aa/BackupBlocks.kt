/*
 * Backup screen coroutine blocks, each invoked with a scope. One asks for a target file named by
 * the current time. The other writes the backup to the chosen Uri and reports how it went. Both
 * send their events through the view model's effect channel.
 */
package aa

import android.net.Uri
import androidx.compose.runtime.MutableState
import backup.BackupDialogEvent
import backup.BackupFailedEvent
import backup.BackupFinishedEvent
import backup.ShareDialogEvent
import com.solderen.mqttclient.presentation.screen.settings.backup.BackupRestoreViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.SendChannel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation

@Suppress("UNCHECKED_CAST")
private val BackupRestoreViewModel.effects get() = effectChannel as SendChannel<Any>

/** Asks the screen for a file to back up to, named by the time of the click. */
class StartBackupBlock(val viewModel: BackupRestoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    // The suffix is day, month, two-digit year, then hours, minutes and seconds, formatted in the
    // default locale.
    override suspend fun invoke(scope: CoroutineScope) = viewModel.effects.send(
        BackupDialogEvent("MqttDashboardClient_Backup" + SimpleDateFormat("_ddMMyy_HHmmss", Locale.getDefault()).format(Date()))
    )
}

/** Backs up to the chosen file, showing processing meanwhile; then share and finished, or failed. */
class ChosenFolderBlock(val uri: Uri, val viewModel: BackupRestoreViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val processing = viewModel.processingState as MutableState<Boolean>
        processing.value = true
        // runCatching turns any exception from createBackup into a failed result, so processing is
        // switched off on both outcomes.
        val result = runCatching<Unit> { viewModel.backupRepo.createBackup(uri) }
        processing.value = false
        if (result.isSuccess) {
            // Share is sent before finished, so the screen receives them in that order.
            viewModel.effects.send(ShareDialogEvent(uri))
            viewModel.effects.send(BackupFinishedEvent)
        } else {
            viewModel.effects.send(BackupFailedEvent)
        }
    }
}
