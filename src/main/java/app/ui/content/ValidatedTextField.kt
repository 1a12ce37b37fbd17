/*
 * Pairs a text field value with a validator; isValid reruns the validator on each read, and
 * copyWithText swaps the text while keeping the validator.
 */
package app.ui.content

import androidx.compose.ui.text.input.TextFieldValue

data class ValidatedTextField(
    val textFieldValue: TextFieldValue = TextFieldValue(""),
    var validator: (String) -> Boolean = { string -> true }
) {
    val isValid: Boolean
        get() = validator(textFieldValue.text)

    override fun toString(): String = textFieldValue.text

    companion object {
        fun copyWithText(
            q: ValidatedTextField,
            textFieldValue: TextFieldValue,
        ): ValidatedTextField = ValidatedTextField(textFieldValue, q.validator)
    }
}
