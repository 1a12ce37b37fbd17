/*
 * Lays out the home screen's widgets as a lazy list of cards inside the given padding.
 */
package home

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose2.WidgetCard

/** The home screen's widgets, one card each. */
@Composable
fun HomeContent(viewModel: HomeViewModel, padding: PaddingValues) {
    LazyColumn(Modifier, contentPadding = padding) {
        // Reads the widgets state during composition, so a new list recomposes the column; a long
        // click does nothing.
        items(viewModel.widgets.value) { widget ->
            WidgetCard(widget, enabled = true, onClick = { viewModel.onWidgetClick(widget) }, onLongClick = {})
        }
    }
}
