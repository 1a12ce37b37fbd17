package app.ui.pager

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.widget.state.WidgetUI

/** A layout of the picker as a card with its title; a click runs [onClick]. */
@Composable
fun PagerImage(modifier: Modifier, item: WidgetUI, onClick: () -> Unit) {
    Card(modifier.clickable(onClick = onClick)) {
        Text(item.title, Modifier.padding(16.dp))
    }
}
