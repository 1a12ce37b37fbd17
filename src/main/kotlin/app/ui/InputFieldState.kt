package app.ui

import androidx.compose.ui.text.input.TextFieldValue

/** The text of an input field. */
data class InputFieldState(val value: TextFieldValue)
