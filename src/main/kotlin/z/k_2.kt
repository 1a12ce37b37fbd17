/*
 * Aliases Compose's MutableInteractionSource, through which a component emits its interactions.
 */
package z

import androidx.compose.foundation.interaction.MutableInteractionSource

typealias k_2 = MutableInteractionSource
