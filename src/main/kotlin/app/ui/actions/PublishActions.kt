/*
 * Declares the publish console's operations: setters for the retain flag and the message text, a
 * publish trigger, and the observable state holders a screen reads.
 */
package app.ui.actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

/** The publish console's inputs that PublishViewModel serves. */
interface PublishActions {
    fun setRetain(retain: Boolean)
    fun publishCurrent()
    fun setMessage(textFieldValue: TextFieldValue)
    fun getMessageState(): MutableState<TextFieldValue>
    fun getRetainState(): MutableState<Boolean>
}
