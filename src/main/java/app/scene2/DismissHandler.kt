/*
 * Handles a picked Icon2: clears loading first, then kind 0 calls addItemOn and any other kind
 * addItemOff.
 */
package app.scene2

import androidx.compose.runtime.MutableState
import app.model.Icon2

private class DismissHandler(
    private val owner: SceneViewModel,
    private val loading: MutableState<Boolean>,
    private val kind: Int,
) : (Icon2) -> Unit {
    override fun invoke(p1: Icon2) {
        loading.value = false
        when (kind) {
            0 -> owner.addItemOn(p1)
            else -> owner.addItemOff(p1)
        }
    }
}
