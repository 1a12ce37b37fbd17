package app.store

import app.widget.property.WidgetProperty2
import app.widget4.WidgetViewModel

/** A merged callback, picked by kind: 8 shows the name of the widget property on its screen ([owner] is the WidgetViewModel). */
class PropertyCallback(private val owner: Any, kind: Int, source: Any?) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        (owner as WidgetViewModel).text.value = (value as WidgetProperty2).name
    }
}
