package app.common

/** The editor's text with its selection, as the property editor's actions carry it: Compose's TextFieldValue. */
typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
