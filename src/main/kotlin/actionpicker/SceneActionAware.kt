package actionpicker

import androidx.compose.runtime.MutableState
import widget.property.WidgetProperty

/** A screen model that picks a widget property for a scene action and the value to set. */
interface SceneActionAware {
    fun getState(): MutableState<*>

    fun onDoneClick(widgetProperty: WidgetProperty, value: String)
}
