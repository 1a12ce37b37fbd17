/*
 * Turns each UiEvent from the backup view model into a UI action: launching an activity-result
 * launcher, sending a dialog model to the dialogs channel, restarting, or starting a share
 * chooser. Both emit and dialogs.send suspend. If nothing consumes dialogs, collection stalls, and
 * so do the view model coroutines sending on the unbuffered events2 channel.
 */
package backup

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import app.ui.content.ConfirmDialog
import app.ui.content.SimpleDialog
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector
import app.logging.AppLogger
import com.solderen.mqttclient.R
import restart.RestartHelper

abstract class UiEventCollector(

    val pickFileLauncher: ActivityResultLauncher<String>,
    val pickFolderLauncher: ActivityResultLauncher<Array<String>>,

    val dialogs: SendChannel<Any>,

    val context: Context,
    val restoreLauncher: ActivityResultLauncher<Array<String>>

) : FlowCollector<UiEvent> {
    override suspend fun emit(value: UiEvent) {
        AppLogger.log("eventChannel " + value.javaClass.simpleName)
        // This is a when statement with no else branch, so a UiEvent matching no branch is
        // ignored.
        when (value) {
            // Invalid backups and other restore failures show the same dialog text.
            InvalidBackupEvent, RestoreFailedEvent -> {
                val string4: String = context.getString(R.string.txt_invalid_backup_except)
                dialogs.send(
                    SimpleDialog(
                        title = string4,
                        onClick = {}
                    )
                )
            }

            PickFileEvent -> {
                pickFolderLauncher.launch(arrayOf("*/*"))
            }

            RestoreSuccessEvent -> RestartHelper.restart(context)

            is BackupDialogEvent -> {
                // The generated backup file name becomes the launcher's input.
                pickFileLauncher.launch(value.fileName)
            }

            BackupFailedEvent -> {
                val string3: String = context.getString(R.string.txt_backup_failed)
                dialogs.send(
                    SimpleDialog(
                        title = string3,
                        onClick = {}
                    )
                )
            }

            BackupFinishedEvent -> {
                val string2: String = context.getString(R.string.txt_backup_finished)
                val string: String = context.getString(R.string.txt_backup_finished_description)
                val q_: PendingState = PendingState(context, 0)
                // This is the only SimpleDialog here that passes description text, a share-button
                // resource and a PendingState built from the context with 0.
                dialogs.send(SimpleDialog(string2, string, R.string.txt_share_backup, q_))
            }

            RestoreConfirmEvent -> {
                val string8: String = context.getString(R.string.txt_restore_warning)
                val string7: String = context.getString(R.string.txt_restore_warning_description)
                // The RestoreLauncherCallback gets restoreLauncher, so confirming the dialog is
                // the path that leads to the restore launcher in this file.
                val r_: RestoreLauncherCallback =
                    RestoreLauncherCallback(restoreLauncher, context, 0)
                dialogs.send(
                    ConfirmDialog(
                        string8,
                        string7,
                        R.string.txt_choose,
                        2131755093,
                        r_,
                        {},
                    )
                )
            }

            is ShareDialogEvent -> {
                // The single Uri goes into an ArrayList because ACTION_SEND_MULTIPLE reads
                // EXTRA_STREAM as an ArrayList of Uris.
                val arrayListOf: ArrayList<Uri> = arrayListOf(value.uri)
                val string6: String = context.getString(R.string.backup_subject)
                val intent: Intent = Intent()
                intent.setAction(Intent.ACTION_SEND_MULTIPLE)
                intent.setType("text/plain")
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrayListOf)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The chooser title comes from backup_subject, and the send intent itself carries
                // FLAG_ACTIVITY_NEW_TASK.
                context.startActivity(Intent.createChooser(intent, string6))
            }
        }
    }

}
