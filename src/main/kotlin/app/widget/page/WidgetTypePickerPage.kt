package app.widget.page

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.widget.picker.AnimateToIndexCoroutine
import app.widget.picker.FadeGraphicsLambda
import app.widget.picker.WidgetTypePickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A page of the layout picker: the layout's card, faded by its distance from the centre; a click scrolls to it. */
@Composable
fun WidgetTypePickerPage(state: WidgetTypePickerState, pagerState: PagerState, scope: CoroutineScope, page: Int) {
    if (page >= state.items.size) return
    val item = state.items[page]
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        val layer = remember(pagerState, page, state) { FadeGraphicsLambda(pagerState, page, state) }
        Card(
            Modifier.graphicsLayer(layer).clickable { scope.launch { AnimateToIndexCoroutine(pagerState, page) } }
        ) {
            Text(item.title, Modifier.padding(16.dp))
        }
    }
}
