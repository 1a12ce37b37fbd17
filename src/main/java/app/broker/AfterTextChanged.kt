/*
 * Event that carries the new text of a form field and which field it belongs to.
 */
package app.broker

import androidx.compose.ui.text.input.TextFieldValue

internal data class AfterTextChanged(val field: FieldObserver, val value: TextFieldValue) :
    Event
