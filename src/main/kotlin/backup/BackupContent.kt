/*
 * Connects the backup screen's document pickers, the view model's event collection and a single
 * dialog slot. The collector receives the three launchers and a channel. Whatever it sends into
 * the channel becomes the one dialog shown, and closing that dialog clears the slot. Both buttons
 * stay disabled while the view model's loading state is true.
 */
package backup

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.content.ConfirmDialog
import app.ui.content.SimpleDialog
import com.solderen.mqttclient.R
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * The backup screen: Backup asks for a new document named by the view model and writes the backup
 * there; Restore warns, then asks for the backup document. The view model's events are handled by
 * UiEventCollector with the document pickers below; its dialogs are shown here.
 */
@Composable
fun BackupContent(viewModel: BackupViewModel) {
    val context = LocalContext.current
    // Channel() has no buffer, so each send from the collector waits until the loop below receives
    // it. A newer dialog replaces the one shown.
    val dialogs = remember { Channel<Any>() }
    val dialog = remember { mutableStateOf<Any?>(null) }
    val createDocument = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream"),
        BackupResultCallback.pickFolderLauncher(viewModel),
    )
    // This launcher and the create launcher share the pickFolderLauncher callback; the restore
    // launcher uses restoreLauncher instead.
    val openDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), BackupResultCallback.pickFolderLauncher(viewModel))
    val restoreDocument = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument(), BackupResultCallback.restoreLauncher(viewModel))
    // Keyed on the view model, so collection restarts only when a different view model is passed
    // in, and it is cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        viewModel.collectUiEvents(createDocument, openDocument, dialogs, context, restoreDocument)
    }
    LaunchedEffect(dialogs) {
        // Each received item overwrites the slot. An item that is neither a SimpleDialog nor a
        // ConfirmDialog is kept there but shows nothing.
        for (next in dialogs) dialog.value = next
    }
    val scope = rememberCoroutineScope()
    val loading = viewModel.loadingState.value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.txt_backup_description))
        Button(onClick = viewModel::onBackupClick, enabled = !loading) { Text(stringResource(R.string.txt_backup)) }
        Text(stringResource(R.string.txt_restore_description))
        // Restore only sends RestoreConfirmEvent on events2; whatever handles that event decides
        // what follows.
        Button(onClick = { scope.launch { viewModel.events2.send(RestoreConfirmEvent) } }, enabled = !loading) {
            Text(stringResource(R.string.txt_restore))
        }
        if (loading) CircularProgressIndicator()
    }
    // Dismissing a ConfirmDialog runs backAction, as Cancel does, while dismissing a SimpleDialog
    // runs nothing. Each button clears the slot before running its action, so a dialog that the
    // action sends next is not wiped out.
    when (val shown = dialog.value) {
        is SimpleDialog -> AlertDialog(
            onDismissRequest = { dialog.value = null },
            confirmButton = {
                TextButton(onClick = { dialog.value = null; shown.onClick() }) { Text(stringResource(shown.confirmText)) }
            },
            title = { Text(shown.title) },
            text = shown.text?.let { text -> { Text(text) } },
        )
        is ConfirmDialog -> AlertDialog(
            onDismissRequest = { dialog.value = null; shown.backAction() },
            confirmButton = {
                TextButton(onClick = { dialog.value = null; shown.actionHandler() }) { Text(stringResource(shown.okLabel)) }
            },
            dismissButton = {
                TextButton(onClick = { dialog.value = null; shown.backAction() }) { Text(stringResource(shown.cancelText)) }
            },
            title = { Text(shown.title) },
            text = { Text(shown.body) },
        )
    }
}
