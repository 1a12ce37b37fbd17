package app.widget.page

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.publish.PagerSlotContent
import app.widget.picker.WidgetTypePickerState
import kotlinx.coroutines.CoroutineScope

/** A page of the layout picker: the picker's slot of PagerSlotContent (kind 1). */
@Composable
fun WidgetTypePickerPage(state: WidgetTypePickerState, pagerState: PagerState, scope: CoroutineScope, page: Int) {
    PagerSlotContent(state, pagerState, scope, 1).invoke(Unit, page)
}
