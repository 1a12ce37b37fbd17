/*
 * Turns a two-argument call into a single event object, chosen by kind, and passes that event to
 * the wrapped callback.
 */
package ui.progress

import app.widget.state.WidgetUI
import app.widget5.OnWidgetPropertyStateChange
import app.widget5.ReplaceItem
import widget.property.WidgetProperty

class CallbackInvoker(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    override fun invoke(selected: Any?, value: Any?) {
        // Kind 0 builds ReplaceItem from two WidgetUI values, and every other kind builds
        // OnWidgetPropertyStateChange. Arguments that are null or of the wrong type make the casts
        // throw.
        when (kind) {
            0 -> callback(ReplaceItem(selected as WidgetUI, value as WidgetUI))
            1 -> callback(OnWidgetPropertyStateChange(selected as WidgetProperty, value as Boolean))
            else -> callback(OnWidgetPropertyStateChange(selected as WidgetProperty, value as Boolean))
        }
    }
}
