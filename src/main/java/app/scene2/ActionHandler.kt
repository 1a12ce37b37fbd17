/*
 * Fits two SceneViewModel callbacks into one (Any) -> Unit: kind 0 casts to TextFieldValue, other
 * kinds to GroupUI.
 */
package app.scene2

import androidx.compose.ui.text.input.TextFieldValue
import broker.ui.GroupUI

private class ActionHandler(
    private val owner: SceneViewModel,
    private val kind: Int,
): (Any) -> Unit {
    override fun invoke(p1: Any) {
        return when (kind) {
            0 -> owner.onNameChange(p1 as TextFieldValue)
            else -> owner.onStateSelected(p1 as GroupUI)
        }
    }
}
