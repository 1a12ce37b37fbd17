/*
 * Animates the pager to the state's selected item and does nothing when that index is negative.
 */
package app.widget.picker

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollToIndexCoroutine(
    state: WidgetTypePickerState,
    scrollState: PagerState
) {
    if (state.currentItemIndex >= 0) {
        scrollState.animateScrollToPage(state.currentItemIndex)
    }
}
