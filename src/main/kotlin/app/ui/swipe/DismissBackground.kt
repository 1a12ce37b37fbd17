/*
 * Draws the layer under a row of a SwipeToDismissBox. Its colour and its icon follow the state's
 * dismiss direction, which is read again on each recomposition.
 */
package app.ui.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** What a row being swiped away shows under it: a delete mark on the error colour, at the side it is swiped from. */
@Composable
fun DismissBackground(state: SwipeToDismissBoxState) {
    val direction = state.dismissDirection
    // Settled means no swipe is under way, so the layer stays clear; either direction shows the
    // error container colour.
    val color = if (direction == SwipeToDismissBoxValue.Settled) Color.Transparent else MaterialTheme.colorScheme.errorContainer
    // An EndToStart swipe uncovers the row's end side, so the icon sits there; every other
    // direction falls to CenterStart.
    val alignment = if (direction == SwipeToDismissBoxValue.EndToStart) Alignment.CenterEnd else Alignment.CenterStart
    Box(Modifier.fillMaxSize().background(color).padding(horizontal = 16.dp), contentAlignment = alignment) {
        // The icon shows only while a swipe is under way, in step with the coloured background.
        if (direction != SwipeToDismissBoxValue.Settled) {
            Icon(Icons.Default.Delete, contentDescription = null, tint = MaterialTheme.colorScheme.onErrorContainer)
        }
    }
}
