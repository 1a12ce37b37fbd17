/*
 * Wraps Compose's clip so that a given modifier is clipped to any shape.
 */
package app.ui.modifier

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object ShapeModifiers {
    /** [modifier] clipped to [shape]. */
    fun clipTo(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
