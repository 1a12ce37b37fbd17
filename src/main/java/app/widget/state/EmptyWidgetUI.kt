/*
 * Wraps a widget model as a UI item that forwards the model's id, layout and label, and holds its
 * own Compose selection flag, which starts unselected.
 */
package app.widget.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import widget.model.WidgetModel

class EmptyWidgetUI(override val widget: WidgetModel) : WidgetUI() {

    val isSelectedState : MutableState<Boolean> = mutableStateOf(false)

    override val defId get() = widget.id
    override val layoutRes get() = widget.layoutRes
    override val title get() = widget.label
    override val selectedState get() = isSelectedState

    /**
     * Equality checks the model and the state holder object itself, not the holder's current
     * boolean.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EmptyWidgetUI) return false

        if (widget != other.widget) return false
        if (isSelectedState != other.isSelectedState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + isSelectedState.hashCode()
        return result
    }

    override fun toString(): String {
        return "EmptyWidgetUI(widget=$widget, isSelectedState=$isSelectedState)"
    }
}
