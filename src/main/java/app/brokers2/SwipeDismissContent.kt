/*
 * Supplies the background drawn behind a swipe-to-dismiss row as a composable lambda, and each
 * kind draws DismissBackground from the same swipe state, so the background follows the swipe.
 */
package app.brokers2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import app.ui.swipe.DismissBackground

class SwipeDismissContent(
    private val swipeState: SwipeToDismissBoxState,
    private val kind: Int
) {
    val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> DismissBackground(swipeState)
            else -> DismissBackground(swipeState)
        }
    }
}
