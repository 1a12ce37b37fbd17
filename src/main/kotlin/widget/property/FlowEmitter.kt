package widget.property

import app.groups.GroupReducer
import app.widget.model.WidgetModel
import app.widget.state.ModelWidgetUI
import kotlinx.coroutines.CoroutineScope

/** Hands a loaded value to its store; kind 24: the dashboard's widgets into GroupReducer. */
class FlowEmitter(private val target: Any, private val kind: Int, private val scope: CoroutineScope) {
    suspend operator fun invoke(value: Any?) {
        when (kind) {
            24 -> (target as GroupReducer).widgetReducer.loaded.emit((value as List<*>).map { ModelWidgetUI(it as WidgetModel) })
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
