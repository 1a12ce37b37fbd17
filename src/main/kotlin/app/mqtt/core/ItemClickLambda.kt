package app.mqtt.core

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.input.pointer.PointerInputScope

/** A clickable node: the interaction source its presses go to, the press under way, its input handler. */
abstract class ItemClickLambda {
    var storage: MutableInteractionSource? = null
    var pressState: PressInteraction.Press? = null

    abstract suspend fun handleEvent(scope: PointerInputScope)
}
