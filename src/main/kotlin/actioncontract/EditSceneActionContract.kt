package actioncontract

import androidx.compose.runtime.MutableState
import widget.property.WidgetProperty

/** The editor of one scene action: the widgets to pick from and the tap on done. */
interface EditSceneActionContract {
    fun getState(): MutableState<*>

    fun onDoneClick(property: WidgetProperty?, value: String)
}
