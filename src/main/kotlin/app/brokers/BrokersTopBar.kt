/*
 * Draws the brokers list's top bar actions as composer-level content, shown only while brokers are
 * selected. Each button sends its command through onEvent, not straight to the view model.
 */
package app.brokers

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.content.ButtonWidget
import selector.ConnectableItem

/** The top bar of the decompiled brokers list (kind 0): delete and cancel while brokers are selected. */
class BrokersTopBar(
    private val selection: ConnectableItem,
    private val onEvent: (Any?) -> Unit,
    private val menuExpanded: MutableState<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The selection is read inside the content, so the check runs again each time the bar is
        // drawn. The cast assumes the selection holds an array.
        val bar: @Composable () -> Unit = {
            if ((selection.selectedArray.value as Array<*>).isNotEmpty()) {
                Row {
                    // Delete sends only the Remove command; which brokers go is up to the handler
                    // of the event.
                    IconButton({ onEvent(OnCtrlButtonClick(ButtonWidget.Remove)) }) { Icon(Icons.Filled.Delete, "Delete") }
                    // Cancel sends the Cancel command, which the back callback also uses to end
                    // the selection.
                    IconButton({ onEvent(OnCtrlButtonClick(ButtonWidget.Cancel)) }) { Icon(Icons.Filled.Close, "Cancel") }
                }
            }
        }
        (bar as (Composer, Int) -> Unit)(composer, 0)
    }
}
