package app.widget.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import widget.property.PropertyHolder

/** The front of a swipeable property row: the property's name; a tap passes the property's id on. */
@Composable
fun DismissBoxLayout(modifier: Modifier, state: SwipeToDismissBoxState, onClick: (Int) -> Unit, item: PropertyHolder) {
    Surface(modifier.fillMaxWidth().clickable { onClick(item.id.toInt()) }, color = MaterialTheme.colorScheme.surface) {
        Text(item.name, Modifier.padding(16.dp))
    }
}
