// Joins the obfuscated name of material3's buttons: s1_2.i = TextButton, s1_2.b = Button.
package Q

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Ordinary composables; unlike the Composer-taking entry points elsewhere, the Compose compiler
 * passes the composer for them.
 */
object s1_2 {
    /**
     * content goes by name because TextButton's parameters after modifier, such as enabled and
     * colors, keep their defaults.
     */
    @Composable
    fun i(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        TextButton(onClick, modifier, content = content)

    /**
     * The same forwarding for the filled Button, with its default colours and elevation.
     */
    @Composable
    fun b(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable RowScope.() -> Unit) =
        Button(onClick, modifier, content = content)
}
