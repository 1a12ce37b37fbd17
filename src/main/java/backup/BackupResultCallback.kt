/*
 * Adapts activity-result callbacks into BackupViewModel calls. Each nested subclass is a Function1
 * that casts its untyped argument to the type its launcher delivers; if the argument has another
 * type, the cast throws ClassCastException. The folder callback passes the chosen Uri to
 * onChosenFolder. The file callback reruns onBackupClick after an OK result. The restore callback
 * runs the restore itself on the IO dispatcher and reports the outcome as a UiEvent on the view
 * model's channel.
 */
package backup

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.lifecycle.viewModelScope
import com.solderen.mqttclient.domain.backup.InvalidDatabaseException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.logging.AppLogger

abstract class BackupResultCallback(
    protected val viewModel: BackupViewModel
) : Function1<Any?, Unit> {

    class pickFolderLauncher(viewModel: BackupViewModel) :
        BackupResultCallback(viewModel) {
        override fun invoke(p1: Any?) {
            (p1 as Uri?)?.let(viewModel::onChosenFolder)
        }
    }

    class restoreLauncher(viewModel: BackupViewModel) : BackupResultCallback(viewModel) {
        override fun invoke(p1: Any?) {
            (p1 as Uri?)?.let { backupUri ->
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    // Logging, the loading flag and the restore share one runCatching, so an
                    // exception from any of them ends in onFailure.
                    runCatching {
                        AppLogger.log("backupRestoreUseCase(uri=$backupUri)")
                        viewModel.loading.value = true
                        viewModel.restoreUseCase.restoreBackup(backupUri)
                    }.onSuccess {
                        AppLogger.log("restoreFile - onSuccess() isOnboarding:${viewModel.isOnboarding}")
                        // The refresh runs only when the screen was opened with isOnboarding set.
                        if (viewModel.isOnboarding) {
                            viewModel.dispatcher.refresh()
                        }
                        // Loading is cleared before the send because events2 has no buffer: send
                        // suspends until the UI collector takes the event.
                        viewModel.loading.value = false
                        viewModel.events2.send(RestoreSuccessEvent)
                    }.onFailure { throwable ->
                        AppLogger.log("restoreFile - onFailure(throwable=$throwable)")
                        viewModel.loading.value = false
                        // InvalidDatabaseException gets its own event; every other failure becomes
                        // RestoreFailedEvent.
                        if (throwable is InvalidDatabaseException) {
                            viewModel.events2.send(InvalidBackupEvent)
                        } else {
                            viewModel.events2.send(RestoreFailedEvent)
                        }
                    }
                }
            }
        }
    }

    class pickFileLauncher(viewModel: BackupViewModel) :
        BackupResultCallback(viewModel) {
        override fun invoke(p1: Any?) {
            // Any result code other than RESULT_OK is ignored.
            if ((p1 as ActivityResult).resultCode == Activity.RESULT_OK) {
                AppLogger.log("PERMISSION GRANTED")
                viewModel.onBackupClick()
            }
        }
    }
}
