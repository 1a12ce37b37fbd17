/*
 * Aliases Compose's FocusInteraction.Unfocus, emitted when a component loses focus.
 */
package z

import androidx.compose.foundation.interaction.FocusInteraction

typealias e_2 = FocusInteraction.Unfocus
