// Joins the obfuscated name of Compose's resource statics: H is stringResource, read from the
// composer's current context.
package d3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalContext

object a_2 {
    @JvmStatic
    @OptIn(InternalComposeApi::class)
    fun H(id: Int, composer: Composer): String = composer.consume(LocalContext).resources.getString(id)
}
