// Joins the obfuscated name of foundation's Image: a draws the painter (alpha 0 standing for the
// default, opaque).
package app.mqtt.core

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/**
 * Gives a plain-argument call into foundation's Image, where a null modifier, alignment or content
 * scale falls back to Modifier, Alignment.Center or ContentScale.Fit.
 */
object b0_2 {
    /**
     * JvmStatic lets callers reach a as a static method without going through the object instance.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        painter: Painter,
        description: String?,
        modifier: Modifier?,
        alignment: Alignment?,
        contentScale: ContentScale?,
        alpha: Float,
        composer: Composer,
        changed: Int,
    ) {
        // The Image call is wrapped in a composable lambda and run with the caller's composer and
        // 0 as its changed flags, so the incoming changed value plays no part.
        val image: @Composable () -> Unit = {
            Image(
                painter, description, modifier ?: Modifier, alignment ?: Alignment.Center,
                contentScale ?: ContentScale.Fit, if (alpha == 0f) 1f else alpha,
            )
        }
        (image as (Composer, Int) -> Unit)(composer, 0)
    }
}
