/*
 * Gives Compose's Interaction a local name.
 */
package interaction

import androidx.compose.foundation.interaction.Interaction

typealias InteractionEvent = Interaction
