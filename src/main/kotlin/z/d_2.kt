/*
 * Aliases Compose's FocusInteraction.Focus, emitted when a component gains focus.
 */
package z

import androidx.compose.foundation.interaction.FocusInteraction

typealias d_2 = FocusInteraction.Focus
