/*
 * Scrolls the list back to its first item with animation and ignores the passed scope.
 */
package app.publish

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal class PreloadCoroutine(
    private val model: LazyListState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.animateScrollToItem(0)
    }
}
