/*
 * Draws a 16 dp status icon tinted with the given colour.
 */
package icons

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A small status icon in the given colour. */
@Composable
fun StatusIcon(color: Color, icon: ImageVector) {
    // A null content description marks the icon as decorative for accessibility services.
    Icon(icon, contentDescription = null, modifier = Modifier.size(16.dp), tint = color)
}
