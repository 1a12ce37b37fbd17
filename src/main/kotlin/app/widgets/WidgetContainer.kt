package app.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A widget's card: its name and its menu, from which it can be moved one place ([onReorder] from, to). */
@Composable
fun WidgetContainer(
    modifier: Modifier,
    widget: Widget,
    onReorder: (Int, Int) -> Unit,
    menu: @Composable () -> Unit,
) {
    Card(modifier) {
        Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(widget.name, Modifier.weight(1f))
            menu()
        }
    }
}
