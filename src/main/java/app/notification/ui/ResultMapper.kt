/*
 * Wraps a callback as a one-argument function that casts its input according to kind and wraps it
 * in an event. Kind 0 turns a property item into SelectExecutionCondition, 1 a text field value
 * into ValueChange, 2 a Boolean into BlinkChecked, and any other kind a Boolean into PushChecked.
 */
package app.notification.ui

import app.event.BlinkChecked
import app.event.PushChecked
import app.event.SelectExecutionCondition
import app.event.ValueChange
import app.property.ExecutionCondition as PropertyItem
import androidx.compose.ui.text.input.TextFieldValue as C_2

class ResultMapper(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // The casts are not checked against kind, so a null or a wrongly typed value, such as a
        // Boolean for kind 0, throws before callback runs.
        when (kind) {
            0 -> {
                val it = value as PropertyItem
                callback(SelectExecutionCondition(it))
            }

            1 -> {
                val it = value as C_2
                callback(ValueChange(it))
            }

            2 -> {
                val it = value as Boolean
                callback(BlinkChecked(it))
            }

            else -> {
                val it = value as Boolean
                callback(PushChecked(it))
            }
        }
    }
}
