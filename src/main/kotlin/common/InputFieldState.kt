package common

import androidx.compose.ui.text.input.TextFieldValue

/** An input field of the older forms: its value and, for Java callers, its text. */
class InputFieldState(@JvmField val value: TextFieldValue) {
    @JvmField val text: String = value.text

    companion object {
        /** A field holding [text], the cursor at its start. */
        @JvmStatic fun of(text: String) = InputFieldState(TextFieldValue(text))
    }
}
