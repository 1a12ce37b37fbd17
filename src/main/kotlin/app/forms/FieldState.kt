package app.forms

/** A text field of a form: its text and whether the text is valid. */
data class FieldState(val text: String = "", val isValid: Boolean = true)
