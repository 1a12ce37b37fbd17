/*
 * Shows a Material switch whose thumb carries the given painter. Toggles go to onCheckedChange,
 * and the caller holds the checked value.
 */
package app.ui.controls

import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter

/** A switch with the property's icon in its thumb. */
@Composable
fun IconSwitch(modifier: Modifier, enabled: Boolean, checked: Boolean, icon: Painter?, onCheckedChange: (Boolean) -> Unit) {
    // A null icon leaves thumbContent null, which gives the plain thumb.
    Switch(checked = checked, onCheckedChange = onCheckedChange, modifier = modifier, enabled = enabled,
        thumbContent = icon?.let { { Icon(it, contentDescription = null) } })
}
