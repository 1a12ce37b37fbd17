/*
 * Groups the onboarding's icon buttons. Retry draws a refresh icon and sends its click straight to
 * the caller's handler.
 */
package app.ui.buttons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The onboarding's action buttons. */
object ActionButtons {
    /** Tries the connection again. */
    @Composable
    fun Retry(modifier: Modifier, onClick: () -> Unit) {
        // The caller's modifier sizes and places the button.
        IconButton(onClick = onClick, modifier = modifier) { Icon(Icons.Filled.Refresh, contentDescription = null) }
    }
}
