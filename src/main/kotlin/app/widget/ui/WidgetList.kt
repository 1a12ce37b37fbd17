/*
 * Shows property holders as a column of swipe-to-dismiss rows whose tap and swipe callbacks report
 * the row's position in items, not the holder's id.
 */
package app.widget.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.SwipeToDismissBox
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.rememberSwipeToDismissBoxState
import androidx.compose.runtime.Composable
import app.brokers2.DismissBoxContent
import app.brokers2.SwipeDismissContent
import widget.property.PropertyHolder

/** The widget's properties, one swipeable row each: a tap selects the row's index, a swipe deletes it. */
@Composable
fun WidgetList(items: List<PropertyHolder>, onSelected: (Int) -> Unit, onDeleted: (Int) -> Unit) {
    Column {
        // confirmValueChange always returns false, so a swiped row snaps back, and taking it out
        // of items is left to whoever handles onDeleted.
        items.forEachIndexed { index, item ->
            val state = rememberSwipeToDismissBoxState(confirmValueChange = {
                if (it != SwipeToDismissBoxValue.Settled) onDeleted(index)
                false
            })
            SwipeToDismissBox(state, SwipeDismissContent(state, 0).content, content = DismissBoxContent(index, state, onSelected, item).content)
        }
    }
}
