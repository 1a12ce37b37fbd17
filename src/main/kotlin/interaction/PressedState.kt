package interaction

import androidx.compose.foundation.interaction.PressInteraction

/** The end of a press that was let go (`PressedState(press)`). */
typealias PressedState = PressInteraction.Release
