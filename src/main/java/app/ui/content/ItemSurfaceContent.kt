/*
 * Renders the given composable inside a BoxScope receiver; invoke simply draws the content.
 */
package app.ui.content

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class ItemSurfaceContent(
    private val content: @Composable (() -> Unit),
    private val type: Int,
) {
    @Composable
    operator fun BoxScope.invoke() {
        content()
    }
}
