/*
 * Feeds each change of the pager's current page into a SuspendingFlowRouter built from the state,
 * the number 10 and the callback. The call suspends while the collection keeps running.
 */
package app.widget.picker

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import app.widget3.SuspendingFlowRouter

suspend fun PickerItemsCollector(
    state: WidgetTypePickerState,
    scrollState: PagerState,
    onItemChanged: (Int) -> Unit
) {
    // With no items nothing is collected and the function returns at once.
    if (state.items.isNotEmpty()) {
        snapshotFlow { scrollState.currentPage }
            .collect(
                SuspendingFlowRouter(
                    state,
                    10,
                    onItemChanged
                )
            )
    }
}
