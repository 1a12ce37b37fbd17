package app.widget.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.widget.model.WidgetModel
import app.widget.property.WidgetProperty2

/** A stored widget with its properties, as the dashboard loads it from WidgetRepository. */
class ModelWidgetUI(override val widget: WidgetModel) : WidgetUI() {
    override val defId get() = widget.id
    override val layoutRes get() = 0
    override val title get() = widget.name
    override val selectedState: MutableState<Boolean> = mutableStateOf(false)
    override val content: Map<Long, WidgetProperty2> = widget.properties.associateBy { it.id }
}
