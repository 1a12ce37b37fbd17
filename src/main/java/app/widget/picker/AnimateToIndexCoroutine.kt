/*
 * Suspends while the pager animates to the given page index.
 */
package app.widget.picker

import androidx.compose.foundation.pager.PagerState

suspend fun AnimateToIndexCoroutine(
    scrollState: PagerState,
    index: Int
) {
    scrollState.animateScrollToPage(index)
}
