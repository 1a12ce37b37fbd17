/*
 * Draws the brokers list's add button as composer-level content, taking its visibility from a
 * state that other code of the screen writes.
 */
package app.brokers

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/** The add button of the decompiled brokers list (kind 0), shown while [visible] holds true. */
class BrokersAddButton(
    private val onAddClick: () -> Unit,
    private val visible: MutableState<Any?>,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only a value equal to true shows the button, so null or any other value leaves the slot
        // empty. visible.value is read inside this content, so a change to it redraws the button.
        val button: @Composable () -> Unit = {
            if (visible.value == true) FloatingActionButton(onAddClick) { Icon(Icons.Filled.Add, "Add") }
        }
        (button as (Composer, Int) -> Unit)(composer, 0)
    }
}
