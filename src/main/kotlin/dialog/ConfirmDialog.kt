/*
 * Shows an OK/Cancel alert for a nullable message. Neither button clears the state, so the
 * callbacks must set it back to null to hide the dialog.
 */
package dialog

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource

/** Asks to confirm the message in [state]; shows nothing while it is null. */
@Composable
fun ConfirmDialog(state: State<String?>, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    // Reading the state here makes the dialog appear when a message arrives.
    val message = state.value ?: return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(stringResource(android.R.string.ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(android.R.string.cancel)) } }
    )
}
