/*
 * Turns a raw UI callback value into a typed event, chosen by a fixed selector, and hands it to
 * one shared callback. Most selectors cast the value to the type their event needs, so a value of
 * the wrong type fails with an exception before the callback runs.
 */
package app.ui.content

import androidx.compose.ui.text.input.TextFieldValue
import app.broker.ButtonOne
import app.broker.ButtonTwo
import app.broker.ClickEvent
import app.broker.FIELD_FIVE
import app.broker.FIELD_FOUR
import app.broker.FIELD_ONE
import app.broker.FIELD_SIX
import app.broker.FIELD_THREE
import app.broker.FIELD_TWO
import app.broker.ProtocolChanged
import app.broker.TextChanged
import app.brokers.OnCtrlButtonClick
import app.group.AfterTextChanged
import app.group2.CtrlButtonClick
import app.group2.SortSelected
import app.model.Topic
import app.model2.SortOption
import d4.TitledItem
import broker.ui.ColorValue

/** Forwards the argument, or the event built from it for [selector], to [callback]. */
class DispatchLambda(
    val callback: (Any?) -> Unit,
    val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Selectors 6 and 7 ignore the value and send a fixed button click, and 0 and 14 forward
        // the value untouched. Any selector above 17 or below 0 reaches the final branch, which
        // requires a Boolean.
        when (selector) {
            0 -> callback(value)
            1 -> callback(TextChanged(FIELD_ONE, value as TextFieldValue))
            2 -> callback(TextChanged(FIELD_TWO, value as TextFieldValue))
            3 -> callback(TextChanged(FIELD_THREE, value as TextFieldValue))
            4 -> callback(TextChanged(FIELD_FOUR, value as TextFieldValue))
            5 -> callback(ProtocolChanged(value as ColorValue))
            6 -> callback(ClickEvent(ButtonOne))
            7 -> callback(ClickEvent(ButtonTwo))
            8 -> callback(TextChanged(FIELD_FIVE, value as TextFieldValue))
            9 -> callback(TextChanged(FIELD_SIX, value as TextFieldValue))
            10 -> callback(OnCtrlButtonClick(value as app.ui.buttons.ButtonWidget))
            11 -> callback(AfterTextChanged(value as TextFieldValue))
            12 -> callback(CtrlButtonClick(value as ButtonWidget))
            13 -> callback(SortSelected(value as SortOption))
            14 -> callback(value)
            // Sends the inverse, so true from the control arrives as false.
            15 -> callback(!(value as Boolean))
            // Only the item's title reaches the callback, not the item itself.
            16 -> callback((value as TitledItem).getTitle())
            17 -> callback((value as TitledItem).getTitle())
            else -> callback(value as Boolean)
        }
    }
}
