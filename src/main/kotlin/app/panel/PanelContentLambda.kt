/*
 * Draws a panel's text with 16 dp padding, inside whatever composer it is handed.
 */
package app.panel

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The body of an animated panel (kind 0): its text. */
class PanelContentLambda(private val state: PanelState, private val kind: Int) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // state.text is read each time invoke runs, so the panel shows the text held at that
        // moment.
        val body: @Composable () -> Unit = { Text(state.text, Modifier.padding(16.dp)) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
