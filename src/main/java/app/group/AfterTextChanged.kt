/*
 * Event carrying a new text field value; it always targets the Title field, which hashCode and
 * toString include.
 */
package app.group

import androidx.compose.ui.text.input.TextFieldValue

data class AfterTextChanged(val value: TextFieldValue) : Event {
    val field: GroupField
        get() = GroupField.Title

    override fun hashCode(): Int = field.hashCode() * 31 + value.hashCode()

    override fun toString(): String = "AfterTextChanged(field=$field, value=$value)"
}
