// Joins the obfuscated name of a Compose foundation-layout static: h is the system-bars window-insets padding.
package A

import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier

object b_2 {
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.systemBarsPadding()
}
