package base

import androidx.compose.ui.text.input.TextFieldValue

/** A text field of the older view models: its value, valid when it holds more than blanks. */
class TextFieldState @JvmOverloads constructor(val value: TextFieldValue = TextFieldValue()) {
    fun isValid() = value.text.isNotBlank()
}
