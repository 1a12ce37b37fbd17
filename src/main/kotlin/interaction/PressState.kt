/*
 * Gives Compose's press-start interaction a local name, paired with PressedState's release.
 */
package interaction

import androidx.compose.foundation.interaction.PressInteraction

typealias PressState = PressInteraction.Press
