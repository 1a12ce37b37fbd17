/*
 * Shows a widget's overflow button and a dropdown whose open state is held in the caller's
 * MutableState, so the caller can read, open or close the menu as well.
 */
package app.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** A widget's menu button; the menu opens while [expanded] holds and closes on dismissal. */
@Composable
fun WidgetMenu(expanded: MutableState<Boolean>, onEvent: (WidgetEvent) -> Unit) {
    Box {
        // Setting the shared state to true is what opens the dropdown below; a dismissal sets it
        // back to false.
        IconButton(onClick = { expanded.value = true }) {
            Icon(Icons.Filled.MoreVert, contentDescription = null)
        }
        DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {}
    }
}
