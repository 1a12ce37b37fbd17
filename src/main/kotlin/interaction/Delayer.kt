package interaction

import androidx.compose.foundation.interaction.MutableInteractionSource

/** The interaction source a clickable emits its presses to. */
typealias Delayer = MutableInteractionSource
