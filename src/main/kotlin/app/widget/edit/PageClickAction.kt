package app.widget.edit

import androidx.compose.foundation.pager.PagerState
import app.widget.picker.AnimateToIndexCoroutine
import app.widget.picker.WidgetTypePickerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A click on a page of the layout picker: the pager scrolls to that page. */
class PageClickAction(
    private val pagerState: PagerState,
    private val index: Int,
    private val state: WidgetTypePickerState,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        scope.launch { AnimateToIndexCoroutine(pagerState, index) }
    }
}
