// Joins the name of Compose's CompositionLocalProvider: provide renders content with the value provided,
// in the given composer, through a composable lambda.
package runtime

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue

object Preferences {
    private val provider: @Composable (ProvidedValue<*>, @Composable () -> Unit) -> Unit =
        { value, content -> CompositionLocalProvider(value, content = content) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun provide(value: ProvidedValue<*>, content: @Composable () -> Unit, composer: Composer, changed: Int) {
        (provider as (ProvidedValue<*>, @Composable () -> Unit, Composer, Int) -> Unit)(value, content, composer, 0)
    }
}
