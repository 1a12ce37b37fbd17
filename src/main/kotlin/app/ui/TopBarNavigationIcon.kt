package app.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

/** The top bar's cancel button, unless [hidden] or the dialog is not shown. */
@Composable
fun TopBarNavigationIcon(hidden: Boolean, showDialog: Boolean, onButtonPressed: (TopBarAction) -> Unit) {
    if (hidden || !showDialog) return
    IconButton(onClick = { onButtonPressed(TopBarAction.CANCEL) }) {
        Icon(Icons.Filled.Close, contentDescription = null)
    }
}
