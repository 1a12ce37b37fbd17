/*
 * Draws a widget entry's title as Text, inside a (Composer, Int) function object that callers
 * holding a composer can run directly.
 */
package app.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import app.model.WidgetEntry

/** A widget row's label (kind 17): the widget's title. */
class EntryContent(val entry: WidgetEntry, val kind: Int, val checked: State<Any?>) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The composable lambda is cast to its (Composer, Int) shape and run with change mask 0.
        val label: @Composable () -> Unit = { Text(entry.title) }
        (label as (Composer, Int) -> Unit)(composer, 0)
    }
}
