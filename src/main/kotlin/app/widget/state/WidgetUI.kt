package app.widget.state

import androidx.compose.runtime.MutableState

/** A widget as the dashboard shows it: its title, selection and its properties ([content], one entry each). */
abstract class WidgetUI {
    abstract val widget: Any
    abstract val defId: Long
    abstract val layoutRes: Int
    abstract val title: String
    abstract val selectedState: MutableState<Boolean>

    /** The widget's properties by id; GridPacker sizes the widget's cell by their count (the other version's kinds give none). */
    open val content: Map<Long, Any> get() = emptyMap()
}
