/*
 * Composes the widget list section in one of two layouts chosen by kind. Both show the given
 * property holders with select and delete callbacks and an add button that calls onAddClicked.
 * Kind 0 is a centered column with an empty-state element above a divider, and its add button
 * hides once the list is full. Any other kind puts a header row with an icon, a title and an add
 * button above the entry list.
 */
package app.brokers2

import android.support.v4.media.session.a_2
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widget.list.WidgetEntryList
import widget.property.PropertyHolder
import app.widget.ui.WidgetList
import app.widget.ui.headerIcon

class WidgetListContent(
    private val widgets: List<PropertyHolder>,
    private val onWidgetSelected: (Int) -> Unit,
    private val onWidgetDeleted: (Int) -> Unit,
    private val onAddClicked: () -> Unit,
    private val kind: Int
) {
    val content: @Composable () -> Unit = {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.padding(bottom = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    a_2.m(widgets.isEmpty(), text = stringResource(2131755559))
                    HorizontalDivider()
                    WidgetList(widgets, onWidgetSelected, onWidgetDeleted)
                    // This caps the list at four entries: with 3 widgets the add button shows, and
                    // with 4 or more it is gone.
                    if (widgets.size < 4) {
                        IconButton(onClick = onAddClicked) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                }
            }
            else -> {
                Column {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(
                            headerIcon(),
                            contentDescription = stringResource(2131755194),
                            modifier = Modifier.padding(16.dp),
                            tint = MaterialTheme.colorScheme.onSurface
                        )
                        // weight(1f) gives the title the row's free width, which pushes the add
                        // button to the end.
                        Text(stringResource(2131755194), modifier = Modifier.weight(1f))
                        IconButton(onClick = onAddClicked) {
                            Icon(Icons.Default.Add, contentDescription = null)
                        }
                    }
                    // Unlike kind 0, this layout shows the add button whatever the number of
                    // widgets.
                    WidgetEntryList(widgets, onWidgetSelected, onWidgetDeleted)
                }
            }
        }
    }
}
