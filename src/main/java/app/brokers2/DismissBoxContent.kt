/*
 * Builds the row content of a swipe-to-dismiss item as a composable lambda. It lays out one
 * property holder with DismissBoxLayout, passing on the swipe state and the swipe callback, and
 * attaches accessibility semantics built from the item id.
 */
package app.brokers2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import app.ui.semantics.ItemSemantics
import widget.property.PropertyHolder
import app.widget.ui.DismissBoxLayout

class DismissBoxContent(
    private val id: Int,
    private val swipeState: SwipeToDismissBoxState,
    private val onSwiped: (Int) -> Unit,
    private val item: PropertyHolder
) {
    val content: @Composable RowScope.() -> Unit = {
        val semanticsProperties = remember(id) { ItemSemantics(id, 1) }
        DismissBoxLayout(
            Modifier.semantics(mergeDescendants = false, properties = semanticsProperties),
            swipeState,
            onSwiped,
            item
        )
    }
}
