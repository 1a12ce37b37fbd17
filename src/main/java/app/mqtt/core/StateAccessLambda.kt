/*
 * Chooses what to read from the StateOwner by kind. Kind 0 gives the window position of the
 * coordinates' origin, or Offset.Unspecified without coordinates; kind 1 gives position; any other
 * kind calls refresh and returns Unit.
 */
package app.mqtt.core

import androidx.compose.ui.geometry.Offset

class StateAccessLambda(private val owner: StateOwner,
    private val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                owner.coordinatesState.value?.localToWindow(Offset.Zero) ?: Offset.Unspecified
            }
            1 -> {
                owner.position
            }
            else -> {
                owner.refresh()
                Unit
            }
        }

    }
}
