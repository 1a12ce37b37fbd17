package app.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

/** A dialog holding the given content while open; dismissing it calls onDismiss. */
@Composable
fun GroupsDialog(open: Boolean, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    if (open) Dialog(onDismissRequest = onDismiss, content = content)
}
