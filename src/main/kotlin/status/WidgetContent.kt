/*
 * Emits two texts, title then value, directly into the caller's layout, which decides how they are
 * arranged.
 */
package status

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.DashboardWidget

/** A dashboard widget's title and value. */
@Composable
fun WidgetContent(widget: DashboardWidget) {
    // There is no bottom padding, so the value's top padding alone separates the two texts.
    Text(widget.title, Modifier.padding(8.dp, 8.dp, 8.dp, 0.dp), style = MaterialTheme.typography.titleSmall)
    Text(widget.value, Modifier.padding(8.dp), style = MaterialTheme.typography.bodyLarge)
}
