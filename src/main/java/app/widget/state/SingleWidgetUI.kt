/*
 * Wraps a widget model and one property holder as a selectable UI item, forwarding the model's id,
 * layout and label. The primary constructor takes an existing selection state, so a caller can
 * keep the selection when it rebuilds the item. The secondary constructor creates a fresh,
 * unselected state.
 */
package app.widget.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import widget.model.WidgetModel
import widget.property.PropertyHolder

class SingleWidgetUI(
    override val widget: WidgetModel,
    val property: PropertyHolder,
    val isSelectedState: MutableState<Boolean>,
) : WidgetUI() {

    constructor(widget: WidgetModel, property: PropertyHolder) : this(
        widget,
        property,
        mutableStateOf(false)
    )

    override val defId get() = widget.id
    override val layoutRes get() = widget.layoutRes
    override val title get() = widget.label
    override val selectedState get() = isSelectedState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleWidgetUI) return false

        if (widget != other.widget) return false
        if (property != other.property) return false
        if (isSelectedState != other.isSelectedState) return false

        return true
    }

    /**
     * The hash mixes the widget, the property and the state in the same order that equals checks
     * them, multiplying by 31 at each step, so items that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = widget.hashCode()
        result = 31 * result + property.hashCode()
        result = 31 * result + isSelectedState.hashCode()
        return result
    }

    override fun toString(): String {
        return "SingleWidgetUI(widget=$widget, property=$property, isSelectedState=$isSelectedState)"
    }
}
