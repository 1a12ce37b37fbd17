// Joins the obfuscated name of foundation's clickable file class: d is Modifier.clickable, a set
// bit of mask (4 indication, 8 enabled, 16 label) meaning that argument takes its default.
package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

object a_2 {
    @JvmStatic
    fun d(
        modifier: Modifier,
        interactionSource: MutableInteractionSource?,
        indication: Indication?,
        enabled: Boolean,
        onClickLabel: String?,
        onClick: () -> Any?,
        mask: Int,
    ): Modifier = modifier.clickable(
        interactionSource,
        indication,
        enabled = mask and 8 != 0 || enabled,
        onClickLabel = onClickLabel,
        onClick = { onClick() },
    )
}
