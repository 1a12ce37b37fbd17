// Joins the Compose calls that the decompiled topic form (OutputSettingsContent, TopicInputsContent,
// TopicSettingsScreen) makes under obfuscated names, each handing on to the real library.
package app.topic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy in dp. */
fun A.i_2.g(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

/** Alignment.Start. */
val g0.b_2.n: Alignment.Horizontal get() = Alignment.Start

/** Modifier.padding(horizontal, vertical) in dp; a set bit of mask (1 horizontal, 2 vertical) takes 0. */
fun androidx.compose.foundation.layout.b_2.k(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
    modifier.padding(
        horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
        vertical = if (mask and 2 != 0) 0.dp else vertical.dp,
    )

/** Typography's titleMedium. */
val Typography.h: TextStyle get() = titleMedium

/** The switch row with its label, in the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun android.support.v4.media.session.a_2.f(
    modifier: Modifier?, text: String, checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit,
    composer: Composer, changed: Int, defaults: Int
) {
    val row: @Composable () -> Unit = { android.support.v4.media.session.f(modifier ?: Modifier, text, checked, onCheckedChange) }
    (row as (Composer, Int) -> Unit)(composer, 0)
}

/** material3 Surface with its defaults around the composable content, in the given composer. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun android.support.v4.media.session.a_2.l(
    modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    content: Any, composer: Composer, changed: Int, defaults: Int
) {
    val surface: @Composable () -> Unit = {
        Surface(modifier ?: Modifier) { (content as (Composer, Int) -> Unit)(currentComposer, 0) }
    }
    (surface as (Composer, Int) -> Unit)(composer, 0)
}
