/*
 * Shows the content on a padded Material dialog surface and composes nothing while hidden.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A dialog with [content], shown while [show] holds; a dismissal calls [onDismissRequest]. */
@Composable
fun AppDialog(show: Boolean, onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    // The early return drops the dialog from composition, so setting show to false closes it and
    // it no longer takes input.
    if (!show) return
    Dialog(onDismissRequest = onDismissRequest) {
        Surface(shape = androidx.compose.material3.MaterialTheme.shapes.large) {
            Box(Modifier.padding(16.dp)) { content() }
        }
    }
}
