package app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

/**
 * A confirmation dialog titled [title], shown while [visible], in the compiled form (composer, changed,
 * defaults): OK hands true to [onResult], Cancel false; a tap outside does so only when [dismissible].
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun DialogFrame(
    modifier: Modifier, title: String, visible: Boolean, dismissible: Boolean, onResult: Function1<*, *>,
    composer: Composer, changed: Int, defaults: Int
) {
    val answer = onResult as (Boolean) -> Any?
    val dialog: @Composable () -> Unit = {
        if (visible) AlertDialog(
            onDismissRequest = { if (dismissible) answer(false) },
            confirmButton = { TextButton({ answer(true) }) { Text(stringResource(android.R.string.ok)) } },
            modifier = modifier,
            dismissButton = { TextButton({ answer(false) }) { Text(stringResource(android.R.string.cancel)) } },
            title = { Text(title) },
        )
    }
    (dialog as (Composer, Int) -> Unit)(composer, 0)
}
