/*
 * Builds a top bar's navigation IconButton from an explicit composer, change mask and defaults
 * bitmask. A null modifier becomes a plain Modifier, and null colours become the default icon
 * button colours.
 */
package app.ui.actions

import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

/** A top bar's navigation button: the icon content in an IconButton (defaults bit 4: enabled). */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun TopAppBarNav(
    onClick: () -> Unit,
    modifier: Modifier?,
    enabled: Boolean,
    colors: IconButtonColors?,
    icon: (Composer, Int) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    // Bit 4 of defaults forces enabled to true. For example, defaults 4 enables the button even
    // when enabled is false. The lambda then runs in its (Composer, Int) form with mask 0.
    val button: @Composable () -> Unit = {
        IconButton(
            onClick,
            modifier ?: Modifier,
            enabled = defaults and 4 != 0 || enabled,
            colors = colors ?: IconButtonDefaults.iconButtonColors(),
        ) { icon(currentComposer, 0) }
    }
    (button as (Composer, Int) -> Unit)(composer, 0)
}
