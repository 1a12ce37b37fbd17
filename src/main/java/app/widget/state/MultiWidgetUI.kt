/*
 * Wraps a widget model and a list of properties as a selectable UI item. The item forwards the
 * model's id, layout and label, and creates its own unselected Compose state.
 */
package app.widget.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import widget.model.WidgetModel

class MultiWidgetUI(
    override val widget: WidgetModel,
    val properties: ArrayList<*>
) : WidgetUI() {

    val isSelectedState : MutableState<Boolean> = mutableStateOf(false)

    override val defId get() = widget.id
    override val layoutRes get() = widget.layoutRes
    override val title get() = widget.label

    override val selectedState get() = isSelectedState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MultiWidgetUI) return false

        if (widget != other.widget) return false
        // The untyped list is compared with ArrayList equality, element by element and in order,
        // so the same properties in another order make two items unequal.
        if (properties != other.properties) return false
        if (isSelectedState != other.isSelectedState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + isSelectedState.hashCode()
        return result
    }

    override fun toString(): String {
        return "MultiWidgetUI(widget=$widget, properties=$properties, isSelectedState=$isSelectedState)"
    }
}
