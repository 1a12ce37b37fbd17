/*
 * Draws a dialog's cancel and confirm buttons through the composer it is given. Cancel comes
 * first, so confirm sits at the end of the row.
 */
package app.buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource

/** A dialog's cancel and confirm buttons. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun ActionButtons(onConfirm: () -> Any?, onCancel: () -> Any?, composer: Composer, changed: Int) {
    val buttons: @Composable () -> Unit = {
        Row {
            // The handlers' results are dropped, and the labels come from the platform's own
            // cancel and ok strings.
            TextButton({ onCancel() }) { Text(stringResource(android.R.string.cancel)) }
            TextButton({ onConfirm() }) { Text(stringResource(android.R.string.ok)) }
        }
    }
    (buttons as (Composer, Int) -> Unit)(composer, 0)
}
