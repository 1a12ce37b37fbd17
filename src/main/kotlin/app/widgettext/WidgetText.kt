/*
 * Draws a widget's label as one line of text by calling a composable lambda directly with the
 * given composer.
 */
package app.widgettext

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** A widget's label in its compiled form. */
object WidgetText {
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun show(label: String, composer: Composer, changed: Int) {
        // maxLines = 1 keeps a long label on a single line.
        val text: @Composable () -> Unit = { Text(label, maxLines = 1) }
        (text as (Composer, Int) -> Unit)(composer, 0)
    }
}
