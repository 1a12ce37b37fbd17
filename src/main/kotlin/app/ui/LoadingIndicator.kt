/*
 * Shows a compact, indeterminate progress spinner for places that wait on work.
 */
package app.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A small spinning progress circle. */
@Composable
fun LoadingIndicator() {
    // A 24 dp size with a 2 dp stroke keeps the spinner small enough to sit inline.
    CircularProgressIndicator(Modifier.size(24.dp), strokeWidth = 2.dp)
}
