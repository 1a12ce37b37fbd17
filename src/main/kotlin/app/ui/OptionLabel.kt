/*
 * Draws a menu option's title as Text, inside a (Composer, Int) function object for callers that
 * pass the composer themselves.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.menu.MenuOption

/** A menu item's label (kind 7): the option's title. */
class OptionLabel(val kind: Int, val option: MenuOption) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Run through its (Composer, Int) shape with change mask 0.
        val label: @Composable () -> Unit = { Text(option.title) }
        (label as (Composer, Int) -> Unit)(composer, 0)
    }
}
