/*
 * Wraps a terminal message in a rounded, slightly raised surface with 8 dp of inner padding. The
 * content sits in a column, so several children stack vertically.
 */
package app.terminal

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The rounded frame a terminal message is drawn in. */
@Composable
fun TerminalFrame(content: @Composable () -> Unit) {
    Surface(shape = RoundedCornerShape(8.dp), tonalElevation = 2.dp) {
        Column(Modifier.padding(8.dp)) { content() }
    }
}
