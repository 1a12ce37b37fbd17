package app.ui.content

import androidx.compose.ui.text.input.TextFieldValue

/** A text field with the default validator (the default-arguments mask 2 leaves the validator out). */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun TitledText(textFieldValue: TextFieldValue, defaults: Int): ValidatedTextField = ValidatedTextField(textFieldValue)
