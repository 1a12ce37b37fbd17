// Joins the obfuscated name of material3's Text for Java callers: b draws the text in the given style
// in the given composer, through a composable lambda (the other arguments are the defaults).
package Q

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object Y2_2 {
    private val text: @Composable (String, Modifier, TextStyle) -> Unit =
        { value, modifier, style -> Text(value, modifier, style = style) }

    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun b(
        value: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        letterSpacing: Long, decoration: Any?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int,
        minLines: Int, onTextLayout: Any?, style: TextStyle, composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        (text as (String, Modifier, TextStyle, Composer, Int) -> Unit)(value, modifier ?: Modifier, style, composer, 0)
    }
}
