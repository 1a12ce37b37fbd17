package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/**
 * The top bar's actions: [content], then the confirm button unless [hideConfirm]; when the dialog may be
 * swiped away, confirm is left to the swipe.
 */
@Composable
fun TopBarActions(
    showDialog: Boolean,
    content: @Composable () -> Unit,
    hideConfirm: Boolean,
    onButtonPressed: (TopBarAction) -> Unit,
    allowSwipeToDismiss: Boolean,
) {
    content()
    if (hideConfirm || !showDialog || allowSwipeToDismiss) return
    IconButton(onClick = { onButtonPressed(TopBarAction.CONFIRM) }) {
        Icon(Icons.Filled.Check, contentDescription = null)
    }
}
